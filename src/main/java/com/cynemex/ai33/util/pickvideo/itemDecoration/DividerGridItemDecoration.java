/*
 * Reserves a gap of size pixels beside and below grid cells and paints those gaps in one dark
 * colour. getItemOffsets decides where the space goes from the adapter position and the span
 * count. onDraw fills the strips to the right of and below every visible child.
 */
package com.cynemex.ai33.util.pickvideo.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin dark lines between the cells of a grid: each cell but those of the last column keeps a
 * gap on its right, and every cell one below it.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context) {
        // About 2 dp, rounded, and never under one pixel; density 0.75 gives 2 and density 3.0
        // gives 6.
        size = Math.max(1, Math.round(2 * context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.parseColor("#0E1118"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Each item is counted as one span: with 3 spans, position 5 gives (5+1) % 3 == 0, so it
        // is in the last column and gets no right gap.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
