// Stand-in for AndroidX RecyclerView.Adapter (androidx.recyclerview.widget.RecyclerView.Adapter): makes
// and binds the rows of a RecyclerView; observable.notifyChanged() tells the list and every registered
// observer that the data changed.
package recycler;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class RowAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getItemCount();

    public RowHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindViewHolder(RowHolder holder, int position) {
    }

    public void registerAdapterDataObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
