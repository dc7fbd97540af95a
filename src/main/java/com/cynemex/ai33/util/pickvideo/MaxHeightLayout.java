package com.cynemex.ai33.util.pickvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that grows with its content up to three fifths of the screen height, so a long
 * folder list scrolls inside the drop-down instead of covering the screen.
 */
public class MaxHeightLayout extends FrameLayout {

    private final int maxHeight;

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed when the view is built. For example, a 2400 px high screen gives 1440 px.
        maxHeight = context.getResources().getDisplayMetrics().heightPixels * 3 / 5;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Unbounded or larger limits become "at most maxHeight". A smaller parent limit is kept as
        // it is.
        if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
