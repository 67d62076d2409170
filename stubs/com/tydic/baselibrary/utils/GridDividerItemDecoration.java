// Stand-in for the GridDividerItemDecoration of the com.tydic base UI library, which no registry
// serves: draws the theme's list divider to the right of and below every cell of a grid.
package com.tydic.baselibrary.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int size;

    public GridDividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable d = a.getDrawable(0);
        a.recycle();
        divider = d != null ? d : new ColorDrawable(0x1F000000);
        size = Math.max(1, Math.max(divider.getIntrinsicHeight(), divider.getIntrinsicWidth()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            divider.setBounds(left, bottom, right + size, bottom + size);   // below the cell
            divider.draw(c);
            divider.setBounds(right, top, right + size, bottom);            // right of the cell
            divider.draw(c);
        }
    }
}
