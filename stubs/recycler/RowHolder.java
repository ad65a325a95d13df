// Stand-in for AndroidX RecyclerView.ViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder):
// holds one row's view.
package recycler;

import android.view.View;

public class RowHolder {

    public final View itemView;

    public RowHolder(View itemView) {
        this.itemView = itemView;
    }
}
