/*
 * Abstract parent holding fifteen views as final fields: eleven chips and four text views. A
 * subclass such as ChipDetailBinding looks the views up and passes them to the constructor by
 * position. Each parameter is then assigned to the field with the same name.
 */
package databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipSummaryBinding extends ViewDataBinding {
    /**
     * Zero, matching the local field count that the constructor passes to ViewDataBinding.
     */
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
     * position, so the third text view becomes versionText and the fourth becomes infoItem.
     */
    public ChipSummaryBinding(View _root, Chip unitsChip, Chip languageChip, Chip infoChip, Chip setupChip, Chip animationsChip, Chip activityRecognitionChip, Chip autostartGuideChip, Chip batteryChip, Chip stepCounterChip, Chip analyticsChip, Chip notificationPermissionChip, TextView privacyPolicyItem, TextView helpItem, TextView versionText, TextView infoItem) {
        // Passes no binding component and zero observable fields; the root view comes from the
        // subclass.
        super(null, _root, 0);
        this.unitsChip = unitsChip;
        this.languageChip = languageChip;
        this.infoChip = infoChip;
        this.setupChip = setupChip;
        this.animationsChip = animationsChip;
        this.activityRecognitionChip = activityRecognitionChip;
        this.autostartGuideChip = autostartGuideChip;
        // The assignments run in a different order from the parameters, but each one targets the
        // field with the same name, so reordering these lines changes nothing. Reordering the
        // parameter list would change where views end up.
        this.helpItem = helpItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.versionText = versionText;
        this.infoItem = infoItem;
        this.notificationPermissionChip = notificationPermissionChip;
        this.stepCounterChip = stepCounterChip;
        this.analyticsChip = analyticsChip;
        this.batteryChip = batteryChip;
    }
}
