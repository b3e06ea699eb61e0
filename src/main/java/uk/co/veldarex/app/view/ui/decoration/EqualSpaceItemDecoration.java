package uk.co.veldarex.app.view.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the spacing on every side of each item, so neighbouring items are one spacing apart. The
 * callers pad the list itself to even out the outer edges.
 */
public class EqualSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpacing;

    public EqualSpaceItemDecoration(int spacing) {
        this.halfSpacing = spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
