// Stand-in for AndroidX RecyclerView's FastScroller (androidx.recyclerview.widget.FastScroller): only
// the state a scroll listener of the list updates; the stand-in list never builds one.
package q0;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {

    public RecyclerView s;
    /** Whether the vertical / horizontal thumb is needed. */
    public boolean t, u;
    /** Minimum size (a), vertical thumb size and centre (k, l), horizontal ones (n, o), view width and height (q, r). */
    public int a, k, l, n, o, q, r;
    /** Scroller state. */
    public int v;

    /** setState. */
    public void f(int state) {
        v = state;
    }
}
