// Stand-in for AndroidX RecyclerView.OnScrollListener (androidx.recyclerview.widget.RecyclerView):
// b(recyclerView, dx, dy) is onScrolled.
package q0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class I_2 {

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
