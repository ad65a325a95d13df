package databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipSummaryBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final Chip batteryChip;
    
    public final Chip notificationPermissionChip;
    
    public final Chip animationsChip;
    
    public final Chip setupChip;
    
    public final Chip stepCounterChip;
    
    public final Chip unitsChip;
    
    public final Chip autostartGuideChip;
    
    public final Chip activityRecognitionChip;
    
    public final Chip analyticsChip;
    
    public final Chip infoChip;
    
    public final Chip languageChip;
    
    public final TextView privacyPolicyItem;
    
    public final TextView helpItem;
    
    public final TextView infoItem;
    
    public final TextView versionText;

    /**
     * Parameters are the eleven chips, then privacyPolicyItem, helpItem, versionText and
     * infoItem. This differs from the field declaration order, and subclasses pass views by
     * position, so textView3 becomes versionText and textView4 becomes infoItem.
     */
    public ChipSummaryBinding(View _root, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, Chip chip8, Chip chip9, Chip chip10, Chip chip11, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Null component and 0 local fields, matching LOCAL_FIELD_COUNT.
        super(null, _root, 0);
        this.unitsChip = chip;
        this.languageChip = chip2;
        this.infoChip = chip3;
        this.setupChip = chip4;
        this.animationsChip = chip5;
        this.activityRecognitionChip = chip6;
        this.autostartGuideChip = chip7;
        this.helpItem = textView2;
        this.privacyPolicyItem = textView;
        this.versionText = textView3;
        this.infoItem = textView4;
        this.notificationPermissionChip = chip11;
        this.stepCounterChip = chip9;
        this.analyticsChip = chip10;
        this.batteryChip = chip8;
    }
}
