// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView): a plain vertical,
// scrolling list that makes and binds one row per adapter position (no recycling) and rebuilds them
// when the adapter reports a change. Scroll listeners hear every scroll and every layout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Extends ScrollView, while AndroidX's RecyclerView extends ViewGroup and does its own scrolling.
 */
public class RecyclerView extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;

    final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindRows();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observable.unregisterObserver(observer);
        this.adapter = adapter;
        // A null adapter throws here, while AndroidX's setAdapter accepts null and empties the
        // list.
        adapter.registerAdapterDataObserver(observer);
        bindRows();
    }

    private void bindRows() {
        rows.removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Makes and binds a row for every position at once, with no recycling, while AndroidX
            // creates only the rows that fit on screen.
            ViewHolder holder = adapter.onCreateViewHolder(rows);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
        this.layoutManager = layoutManager;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** addOnScrollListener. */
    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** findViewHolderForAdapterPosition. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** The stand-in list does not tell dragging or settling apart from rest. */
    public int getScrollState() {
        return SCROLL_STATE_IDLE;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, 0);
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    /**
     * Stand-in for AndroidX RecyclerView.OnScrollListener (androidx.recyclerview.widget.RecyclerView):
     * onScrolled(recyclerView, dx, dy).
     */
    public abstract static class OnScrollListener {

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Stand-in for AndroidX RecyclerView.Adapter (androidx.recyclerview.widget.RecyclerView.Adapter): makes
     * and binds the rows of a RecyclerView; observable.notifyChanged() tells the list and every registered
     * observer that the data changed.
     */
    public abstract static class Adapter {

        public final DataSetObservable observable = new DataSetObservable();

        public abstract int getItemCount();

        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Gives null unless overridden, while AndroidX declares this abstract and also passes
            // a view type.
            return null;
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        public void registerAdapterDataObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }
    }

    /**
     * Stand-in for AndroidX RecyclerView.ViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder):
     * holds one row's view.
     */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
