// Stand-in for AndroidX Data Binding (androidx.databinding.DataBindingUtil): inflates a layout and
// hands its root to the mapper for the layout's binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    /**
     * bindingComponent is ignored here, while the library passes it to the mapper along with the
     * root.
     */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return sMapper.getDataBinder(root, layoutId);
    }
}
