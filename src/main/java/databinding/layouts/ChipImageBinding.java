/*
 * Abstract holder for two chips and an image view, assigned once by the constructor and exposed as
 * final fields. It passes no binding component and zero local fields to ViewDataBinding.
 */
package databinding.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipImageBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final Chip fullVersionChip;
    
    public final Chip coffeeChip;
    
    public final ImageView imageView;

    /**
     * Arguments are stored by position: the first chip becomes fullVersionChip and the second
     * becomes coffeeChip.
     */
    public ChipImageBinding(View _root, Chip chip, Chip chip2, ImageView imageView) {
        super(null, _root, 0);
        this.fullVersionChip = chip;
        this.coffeeChip = chip2;
        this.imageView = imageView;
    }
}
