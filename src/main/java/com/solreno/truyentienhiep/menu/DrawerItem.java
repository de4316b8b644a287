/*
 * Base for drawer rows: subclasses build a view once with createView and refresh it from isChecked
 * in bindView, and a row is selectable unless a subclass says otherwise.
 */
package com.solreno.truyentienhiep.menu;

import android.view.View;
import android.view.ViewGroup;

/**
 * One row of the drawer list.
 */
public abstract class DrawerItem {
    protected boolean isChecked;

    public abstract View createView(ViewGroup parent);

    public abstract void bindView(View view);

    public DrawerItem setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        return this;
    }

    public boolean isSelectable() {
        return true;
    }
}
