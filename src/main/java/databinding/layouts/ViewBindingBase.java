/*
 * Thin abstract layer that passes its three constructor arguments unchanged to ViewDataBinding;
 * several bindings here extend it.
 */
package databinding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
