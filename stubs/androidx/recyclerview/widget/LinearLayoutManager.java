// Stand-in for AndroidX LinearLayoutManager (androidx.recyclerview.widget.LinearLayoutManager): tells
// which rows of its (vertical) RecyclerView are on screen.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager {

    public RecyclerView recyclerView;

    /**
     * The orientation is ignored, and rows are always stacked vertically.
     */
    public LinearLayoutManager(int orientation) {
    }

    /** findFirstVisibleItemPosition(), -1 when no row shows. */
    public int findFirstVisibleItemPosition() {
        for (int position = 0; position < recyclerView.rows.getChildCount(); position++) {
            if (isVisible(position)) return position;
        }
        return -1;
    }

    /** findLastVisibleItemPosition(), -1 when no row shows. */
    public int findLastVisibleItemPosition() {
        for (int position = recyclerView.rows.getChildCount() - 1; position >= 0; position--) {
            if (isVisible(position)) return position;
        }
        return -1;
    }

    private boolean isVisible(int position) {
        View row = recyclerView.rows.getChildAt(position);
        int top = recyclerView.rows.getTop() + row.getTop() - recyclerView.getScrollY();
        int bottom = top + row.getHeight();
        return bottom > 0 && top < recyclerView.getHeight();
    }
}
