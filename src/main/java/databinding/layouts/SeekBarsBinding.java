package databinding.layouts;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class SeekBarsBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final View colorPreview;
    
    public final SeekBar seekBarAlpha;
    
    public final SeekBar seekBarSaturation;
    
    public final SeekBar seekBarValue;
    
    public final SeekBar seekBarHue;

    /**
     * After view come the first to fourth seek bars. All four share the SeekBar type, so a swapped
     * argument compiles silently.
     */
    public SeekBarsBinding(View _root, View view, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4) {
        // Null component and 0 local fields, matching LOCAL_FIELD_COUNT.
        super(null, _root, 0);
        this.colorPreview = view;
        this.seekBarAlpha = seekBar;
        this.seekBarValue = seekBar2;
        this.seekBarHue = seekBar3;
        this.seekBarSaturation = seekBar4;
    }
}
