package databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipSummaryBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final Chip chipEight;
    
    public final Chip chipEleven;
    
    public final Chip chipFive;
    
    public final Chip chipFour;
    
    public final Chip chipNine;
    
    public final Chip chipOne;
    
    public final Chip chipSeven;
    
    public final Chip chipSix;
    
    public final Chip chipTen;
    
    public final Chip chipThree;
    
    public final Chip chipTwo;
    
    public final TextView sum;
    
    public final TextView sumDescription;
    
    public final TextView info;
    
    public final TextView information;

    /**
     * Parameters are chips one to eleven, then sum, sumDescription, information and info. This
     * differs from the field declaration order, and subclasses pass views by position, so
     * textView3 becomes information and textView4 becomes info.
     */
    public ChipSummaryBinding(View _root, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, Chip chip8, Chip chip9, Chip chip10, Chip chip11, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Null component and 0 local fields, matching LOCAL_FIELD_COUNT.
        super(null, _root, 0);
        this.chipOne = chip;
        this.chipTwo = chip2;
        this.chipThree = chip3;
        this.chipFour = chip4;
        this.chipFive = chip5;
        this.chipSix = chip6;
        this.chipSeven = chip7;
        this.sumDescription = textView2;
        this.sum = textView;
        this.information = textView3;
        this.info = textView4;
        this.chipEleven = chip11;
        this.chipNine = chip9;
        this.chipTen = chip10;
        this.chipEight = chip8;
    }
}
