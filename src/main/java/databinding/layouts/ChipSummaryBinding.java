package databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipSummaryBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final Chip actionElevenItem;
    
    public final Chip notificationChip;
    
    public final Chip confettiChip;
    
    public final Chip actionNineItem;
    
    public final Chip flagOptionChip;
    
    public final Chip actionTwelveItem;
    
    public final Chip actionTenItem;
    
    public final Chip activityRecognitionChip;
    
    public final Chip storedOptionChip;
    
    public final Chip actionZeroButton;
    
    public final Chip actionOneItem;
    
    public final TextView actionSevenItem;
    
    public final TextView actionEightItem;
    
    public final TextView actionZeroItem;
    
    public final TextView versionText;

    /**
     * Parameters are the eleven chips, then actionSevenItem, actionEightItem, versionText and
     * actionZeroItem. This differs from the field declaration order, and subclasses pass views by
     * position, so textView3 becomes versionText and textView4 becomes actionZeroItem.
     */
    public ChipSummaryBinding(View _root, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, Chip chip8, Chip chip9, Chip chip10, Chip chip11, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Null component and 0 local fields, matching LOCAL_FIELD_COUNT.
        super(null, _root, 0);
        this.actionTwelveItem = chip;
        this.actionOneItem = chip2;
        this.actionZeroButton = chip3;
        this.actionNineItem = chip4;
        this.confettiChip = chip5;
        this.activityRecognitionChip = chip6;
        this.actionTenItem = chip7;
        this.actionEightItem = textView2;
        this.actionSevenItem = textView;
        this.versionText = textView3;
        this.actionZeroItem = textView4;
        this.notificationChip = chip11;
        this.flagOptionChip = chip9;
        this.storedOptionChip = chip10;
        this.actionElevenItem = chip8;
    }
}
