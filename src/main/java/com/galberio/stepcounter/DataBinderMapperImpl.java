/*
 * Turns a layout resource id and the root view inflated from that layout into the matching
 * ViewDataBinding subclass. layoutIdToIndex maps the id to a case number. getDataBinder(View, int)
 * then requires the root's tag to equal one fixed "layout/..._0" string for that case before it
 * builds the binding. An id missing from the table gives null, and a known id with a null or wrong
 * tag throws. Cases 1 to 12 pass the whole view to a binding constructor, while cases 13 to 16
 * pull child views out with mapBindings and run the binding's setup steps here. The array overload
 * of getDataBinder never returns a binding.
 */
package com.galberio.stepcounter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import databinding.layouts.ChipDetailBinding;
import databinding.layouts.ChipFieldBinding;
import databinding.layouts.ChipPanelBinding;
import databinding.WelcomeAddWidgetBinding;
import databinding.layouts.ScrollCardsBinding;
import databinding.layouts.ScrollFormBinding;
import databinding.layouts.SeekBarPanelBinding;
import databinding.layouts.SimpleRowBinding;
import databinding.layouts.TabsPagerBinding;
import databinding.layouts.ThreeFieldBinding;
import databinding.TodayBinding;
import databinding.layouts.TwoFieldBinding;
import databinding.PurchaseBinding;
import databinding.WelcomeConfigBinding;
import databinding.WelcomePermissions2Binding;
import databinding.WelcomePermissionBinding;

import util.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids; values are the case numbers used in getDataBinder(). SparseIntArray.get
     * returns 0 for an absent key, so 0 must never be used as a case number.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(16);

    static {
        // Each value here must equal the case label of the same layout in getDataBinder(). Renumbering only
        // one side would hand a view to the wrong binding class.
        layoutIdToIndex.put(2131427360, 1);
        layoutIdToIndex.put(2131427361, 2);
        layoutIdToIndex.put(2131427366, 3);
        layoutIdToIndex.put(2131427383, 4);
        layoutIdToIndex.put(2131427384, 5);
        layoutIdToIndex.put(2131427385, 6);
        layoutIdToIndex.put(2131427387, 7);
        layoutIdToIndex.put(2131427388, 8);
        layoutIdToIndex.put(2131427389, 9);
        layoutIdToIndex.put(2131427390, 10);
        layoutIdToIndex.put(2131427391, 11);
        layoutIdToIndex.put(2131427392, 12);
        layoutIdToIndex.put(2131427393, 13);
        layoutIdToIndex.put(2131427394, 14);
        layoutIdToIndex.put(2131427395, 15);
        layoutIdToIndex.put(2131427397, 16);
    }

    /**
     * Each call returns a new one-element list holding a fresh instance of the base adapters
     * library's own DataBinderMapperImpl, which is a different class from this one despite the
     * shared simple name.
     */
    @Override
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * The result comes from three checks in order: the id is turned into a case number (null on a
     * miss), the tag must be present, and the tag must match that case's string exactly. For
     * example, layoutId 2131427361 maps to 2, so a view tagged "layout/calories_dialog_0" yields a
     * ChipFieldBinding. The same view tagged "layout/cookies_dialog_0" throws
     * IllegalArgumentException, even though that tag belongs to case 3.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int layoutIndex = layoutIdToIndex.get(layoutId);
        // The test is <= 0 rather than == 0, so a negative value in the table would also count as
        // a miss.
        if (layoutIndex <= 0) {
            return null;
        }
        // The tag is read only after the id has matched, so a view with no tag still gets null for
        // an unknown id. For a known id, a missing tag fails here with RuntimeException before any
        // tag string is compared.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutIndex) {
            case 1:
                // equals is called on the literal, so a tag that is a non-String object holding
                // the same characters does not match and falls through to the throw.
                if ("layout/bottom_sheet_welcome_0".equals(tag)) {
                    return new TabsPagerBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for bottom_sheet_welcome is invalid. Received: "));
            case 2:
                if ("layout/calories_dialog_0".equals(tag)) {
                    return new ChipFieldBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for calories_dialog is invalid. Received: "));
            case 3:
                if ("layout/cookies_dialog_0".equals(tag)) {
                    return new ThreeFieldBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for cookies_dialog is invalid. Received: "));
            case 4:
                if ("layout/distance_dialog_0".equals(tag)) {
                    return new TwoFieldBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for distance_dialog is invalid. Received: "));
            case 5:
                if ("layout/fragment_color_picker_0".equals(tag)) {
                    return new SeekBarPanelBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_color_picker is invalid. Received: "));
            case 6:
                if ("layout/fragment_config_0".equals(tag)) {
                    return new ScrollFormBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_config is invalid. Received: "));
            case 7:
                if ("layout/fragment_modules_0".equals(tag)) {
                    return new ScrollCardsBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_modules is invalid. Received: "));
            case 8:
                if ("layout/fragment_more_0".equals(tag)) {
                    return new ChipDetailBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_more is invalid. Received: "));
            case 9:
                if ("layout/fragment_purchase_0".equals(tag)) {
                    return new PurchaseBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_purchase is invalid. Received: "));
            case 10:
                if ("layout/fragment_today_0".equals(tag)) {
                    return new TodayBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_today is invalid. Received: "));
            case 11:
                if ("layout/fragment_welcome_add_widget_0".equals(tag)) {
                    return new WelcomeAddWidgetBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_welcome_add_widget is invalid. Received: "));
            case 12:
                if ("layout/fragment_welcome_config_0".equals(tag)) {
                    return new WelcomeConfigBinding(view);
                }
                throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_welcome_config is invalid. Received: "));
            case 13:
                // Cases 13 to 16 build the binding inline, always in the same order: collect the
                // child views, clear the root's tag, call setRootTag(view), set the flags, then call requestRebind().
                if (!"layout/fragment_welcome_permission_0".equals(tag)) {
                    // Unlike cases 1 to 12, the tag test is inverted so the construction below
                    // runs unnested. The throw still happens before any child view is looked up.
                    throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_welcome_permission is invalid. Received: "));
                }
                // Five slots are requested and indexes 0 to 4 are read. Slot 0 is the root, cast
                // to ScrollView and untagged below. Each cast must match the view type at that
                // slot in the layout, or a ClassCastException is thrown here.
                Object[] permissionViews = ViewDataBinding.mapBindings(view, 5, WelcomePermissionBinding.VIEW_INDEXES);
                Chip activityChip = (Chip) permissionViews[2];
                Chip batteryChip = (Chip) permissionViews[4];
                TextView activityDescription = (TextView) permissionViews[1];
                TextView batteryDescription = (TextView) permissionViews[3];
                // The constructor takes both chips first and then both descriptions, so the slot
                // order (2, 4, 1, 3) differs from the argument order. Swapping two arguments of
                // the same type would still compile but would bind the wrong views.
                WelcomePermissionBinding welcomePermissionBinding = new WelcomePermissionBinding(view, activityChip, batteryChip, activityDescription, batteryDescription);
                // -1 sets every bit of mDirtyFlags before setRootTag(view) runs.
                welcomePermissionBinding.mDirtyFlags = -1;
                ((ScrollView) permissionViews[0]).setTag(null);
                // setRootTag(view) runs after slot 0's tag is set to null and before the flags are
                // narrowed; cases 14 to 16 keep this same step order.
                welcomePermissionBinding.setRootTag(view);
                // The change of mDirtyFlags from -1 to 1 is made while holding the binding
                // object's own monitor, so it cannot interleave with other code that synchronizes
                // on that same binding.
                synchronized (welcomePermissionBinding) {
                    welcomePermissionBinding.mDirtyFlags = 1;
                }
                // requestRebind() comes last, so the rebind it asks for sees flags already set to
                // 1 and a binding already attached to its root.
                welcomePermissionBinding.requestRebind();
                return welcomePermissionBinding;
            case 14:
                if (!"layout/fragment_welcome_permissions2_0".equals(tag)) {
                    throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_welcome_permissions2 is invalid. Received: "));
                }
                // Six slots, indexes 0 to 5. Slot 0 is the ScrollView root, and the constructor
                // receives the chips at 5 and 3 followed by the descriptions at 4 and 2.
                Object[] permissions2Views = ViewDataBinding.mapBindings(view, 6, WelcomePermissions2Binding.VIEW_INDEXES);
                Chip analyticsChip = (Chip) permissions2Views[5];
                Chip notificationPermissionChip = (Chip) permissions2Views[3];
                TextView analyticsDescription = (TextView) permissions2Views[4];
                TextView notificationDescription = (TextView) permissions2Views[2];
                TextView notificationsTitle = (TextView) permissions2Views[1];
                WelcomePermissions2Binding welcomePermissions2Binding = new WelcomePermissions2Binding(view, analyticsChip, notificationPermissionChip, analyticsDescription, notificationDescription);
                welcomePermissions2Binding.mDirtyFlags = -1;
                ((ScrollView) permissions2Views[0]).setTag(null);
                welcomePermissions2Binding.setRootTag(view);
                synchronized (welcomePermissions2Binding) {
                    welcomePermissions2Binding.mDirtyFlags = 1;
                }
                welcomePermissions2Binding.requestRebind();
                return welcomePermissions2Binding;
            case 15:
                if (!"layout/fragment_widget_0".equals(tag)) {
                    throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for fragment_widget is invalid. Received: "));
                }
                // Thirty-five slots, indexes 0 to 34, with a ConstraintLayout root at 0. Every
                // cast below must match the view type at its slot in the layout.
                Object[] widgetViews = ViewDataBinding.mapBindings(view, 35, ChipPanelBinding.VIEW_INDEXES);
                ExtendedFloatingActionButton pinWidgetButton = (ExtendedFloatingActionButton) widgetViews[1];
                MaterialCardView cardWidgetContent = (MaterialCardView) widgetViews[24];
                MaterialCardView cardWidgetLook = (MaterialCardView) widgetViews[5];
                MaterialCardView cardWidgetText = (MaterialCardView) widgetViews[14];
                LinearLayout contentOptions = (LinearLayout) widgetViews[32];
                LinearLayout optionsList = (LinearLayout) widgetViews[6];
                LinearLayout textOptions = (LinearLayout) widgetViews[15];
                FrameLayout previewFrame = (FrameLayout) widgetViews[3];
                TextView resetButton = (TextView) widgetViews[33];
                ScrollView widgetScroll = (ScrollView) widgetViews[4];
                Chip backgroundOption = (Chip) widgetViews[11];
                Chip boldOption = (Chip) widgetViews[20];
                Chip caloriesOption = (Chip) widgetViews[30];
                Chip cookiesOption = (Chip) widgetViews[31];
                Chip distanceOption = (Chip) widgetViews[28];
                Chip emojisOption = (Chip) widgetViews[21];
                Chip fontFamilyOption = (Chip) widgetViews[18];
                Chip tinyModeChip = (Chip) widgetViews[9];
                Chip goalOption = (Chip) widgetViews[27];
                Chip verticalOption = (Chip) widgetViews[23];
                Chip iconOption = (Chip) widgetViews[12];
                Chip minutesOption = (Chip) widgetViews[29];
                Chip progressOption = (Chip) widgetViews[13];
                Chip smallModeChip = (Chip) widgetViews[8];
                Chip stepsOption = (Chip) widgetViews[26];
                Chip textOption = (Chip) widgetViews[22];
                Chip fontColorOption = (Chip) widgetViews[17];
                Chip fontSizeOption = (Chip) widgetViews[19];
                Chip largeModeChip = (Chip) widgetViews[10];
                TextView widgetHint = (TextView) widgetViews[2];
                TextView activityWarningText = (TextView) widgetViews[34];
                TextView textTitle = (TextView) widgetViews[16];
                TextView lookTitle = (TextView) widgetViews[7];
                TextView contentTitle = (TextView) widgetViews[25];
                // The constructor takes twenty-three arguments: the root, the preview frame (slot
                // 3), the reset button (33), nineteen chips, then the warning text (34). The chips
                // go in constructor order, not slot order: 11, 20, 30, 31, 28, 21, 18, 9, 27, 23,
                // 12, 29, 13, 8, 26, 22, 17, 19, 10. Because the chips share one type, a
                // misordered pair compiles and binds the wrong views.
                ChipPanelBinding chipPanelBinding = new ChipPanelBinding(view, previewFrame, resetButton, backgroundOption, boldOption, caloriesOption, cookiesOption, distanceOption, emojisOption, fontFamilyOption, tinyModeChip, goalOption, verticalOption, iconOption, minutesOption, progressOption, smallModeChip, stepsOption, textOption, fontColorOption, fontSizeOption, largeModeChip, activityWarningText);
                chipPanelBinding.mDirtyFlags = -1;
                ((ConstraintLayout) widgetViews[0]).setTag(null);
                chipPanelBinding.setRootTag(view);
                synchronized (chipPanelBinding) {
                    chipPanelBinding.mDirtyFlags = 1;
                }
                chipPanelBinding.requestRebind();
                return chipPanelBinding;
            case 16:
                if (!"layout/goal_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException(PreferencesHelper.withTag(tag, "The tag for goal_dialog is invalid. Received: "));
                }
                // Four slots, indexes 0 to 3, with a ConstraintLayout root at 0.
                Object[] goalViews = ViewDataBinding.mapBindings(view, 4, SimpleRowBinding.VIEW_INDEXES);
                Chip dialogChip = (Chip) goalViews[2];
                TextInputLayout goalDialogInput = (TextInputLayout) goalViews[1];
                TextView dialogHint = (TextView) goalViews[3];
                // Unlike cases 13 to 15, the binding is built from the root view alone, with null
                // and 0 as its other two arguments.
                SimpleRowBinding simpleRowBinding = new SimpleRowBinding(null, view, 0);
                simpleRowBinding.mDirtyFlags = -1;
                ((ConstraintLayout) goalViews[0]).setTag(null);
                simpleRowBinding.setRootTag(view);
                synchronized (simpleRowBinding) {
                    simpleRowBinding.mDirtyFlags = 1;
                }
                simpleRowBinding.requestRebind();
                return simpleRowBinding;
            // Every value now in the table has a case label, so this branch is reached only if a
            // number above 16 is added to the table without a matching case; that lookup then
            // yields null instead of a binding.
            default:
                return null;
        }
    }

    /**
     * Applies the single-view checks in a different order: an empty array gives null before the id
     * is looked up, an unknown id gives null, and a missing tag on the first view throws. Only
     * views[0] is examined, and every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        int layoutIndex = layoutIdToIndex.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
