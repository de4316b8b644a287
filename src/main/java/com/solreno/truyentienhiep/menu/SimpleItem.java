/*
 * A drawer row drawn as one TextView with the icon on its left. createView only sizes and pads it,
 * and bindView fills in the text and picks the normal or selected colours from isChecked each time
 * the adapter binds. The four colours are set through the chained with methods after construction.
 */
package com.solreno.truyentienhiep.menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A drawer row with an icon and a title, tinted by whether it is checked.
 */
public class SimpleItem extends DrawerItem {
    private Drawable icon;
    private String title;
    /**
     * Tints not set through a with method stay 0, which is a fully transparent colour.
     */
    private int iconTint;
    private int textTint;
    private int selectedIconTint;
    private int selectedTextTint;

    public SimpleItem(Drawable icon, String title) {
        // mutate gives this item its own drawable state, so tinting it in bindView does not change
        // the same icon used elsewhere.
        this.icon = icon.mutate();
        this.title = title;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(40, 40, 40, 40);
        view.setCompoundDrawablePadding(40);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bindView(View view) {
        TextView textView = (TextView) view;
        icon.setTint(isChecked ? selectedIconTint : iconTint);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView.setText(title);
        textView.setTextColor(isChecked ? selectedTextTint : textTint);
    }

    public SimpleItem withIconTint(int iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public SimpleItem withTextTint(int textTint) {
        this.textTint = textTint;
        return this;
    }

    public SimpleItem withSelectedIconTint(int selectedIconTint) {
        this.selectedIconTint = selectedIconTint;
        return this;
    }

    public SimpleItem withSelectedTextTint(int selectedTextTint) {
        this.selectedTextTint = selectedTextTint;
        return this;
    }
}
