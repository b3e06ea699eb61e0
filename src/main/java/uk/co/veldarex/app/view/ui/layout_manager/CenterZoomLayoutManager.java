/*
 * Linear layout manager that, after each layout pass and each scroll along its orientation, scales
 * every attached child by its distance from the centre of the list. The centred child stays at
 * full size, and children shrink steadily out to a floor.
 */
package uk.co.veldarex.app.view.ui.layout_manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal carousel layout: the item at the centre is shown at full size and items shrink the
 * further they are from it.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * SHRINK_AMOUNT is the largest drop in scale; SHRINK_DISTANCE is the fraction of half the list
     * size over which that drop is spread.
     */
    private static final float SHRINK_AMOUNT = 0.3f;
    private static final float SHRINK_DISTANCE = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        if (getOrientation() == HORIZONTAL) {
            scaleChildren();
        }
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (getOrientation() == VERTICAL) {
            scaleChildren();
        }
        return scrolled;
    }

    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float midpoint = (horizontal ? getWidth() : getHeight()) / 2f;
        float shrinkDistance = SHRINK_DISTANCE * midpoint;
        // Before the list is measured its size is zero, and dividing by a zero distance below
        // would give NaN or infinite scales.
        if (shrinkDistance <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float distance = Math.min(shrinkDistance, Math.abs(midpoint - childMidpoint));
            // For example, width 1000 gives midpoint 500 and shrinkDistance 450. A child centred
            // at 725 is 225 away and gets scale 1 - 0.3 * 225 / 450 = 0.85, and from 450 away the
            // cap holds it at 0.7.
            float scale = 1f - SHRINK_AMOUNT * distance / shrinkDistance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
