// Stand-in for AndroidX RecyclerView's FastScroller (androidx.recyclerview.widget.FastScroller): only
// the state a scroll listener of the list updates; the stand-in list never builds one.
package androidx.recyclerview.widget;

public class FastScroller {

    public RecyclerView mRecyclerView;
    /** Whether the vertical / horizontal thumb is needed. */
    public boolean mNeedVerticalScrollbar, mNeedHorizontalScrollbar;
    /** Minimum size, vertical thumb size and centre, horizontal ones, view width and height. */
    public int mScrollbarMinimumRange, mVerticalThumbHeight, mVerticalThumbCenterY, mHorizontalThumbWidth,
            mHorizontalThumbCenterX, mRecyclerViewWidth, mRecyclerViewHeight;
    /** Scroller state. */
    public int mState;

    public void setState(int state) {
        // Only stores the state; AndroidX's setState also shows, hides or redraws the thumb.
        mState = state;
    }
}
