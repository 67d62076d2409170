// Stand-in for the MyGridLayoutManager of the com.tydic base UI library, which no registry serves:
// a GridLayoutManager that does not scroll by itself, so a grid placed in a scrolling page
// (ResistanceActivity shows two of them) lays out all its rows and the page scrolls instead.
package com.tydic.baselibrary.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
