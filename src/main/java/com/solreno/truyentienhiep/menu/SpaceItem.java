/*
 * A row that cannot be selected and only takes up vertical space; its height is fixed when the
 * view is created, so bindView has nothing to refresh.
 */
package com.solreno.truyentienhiep.menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A blank gap of spaceDp between drawer items. It cannot be selected.
 */
public class SpaceItem extends DrawerItem {
    private int spaceDp;

    public SpaceItem(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = new View(parent.getContext());
        // Converts dp to pixels: 16 dp at a density of 2.0 gives 32 pixels, and the cast drops any
        // fraction.
        int height = (int) (spaceDp * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(0, height));
        return view;
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
