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
     * After colorPreview come the alpha, value, hue and saturation seek bars. All four share the
     * SeekBar type, so a swapped argument compiles silently.
     */
    public SeekBarsBinding(View _root, View colorPreview, SeekBar seekBarAlpha, SeekBar seekBarValue, SeekBar seekBarHue, SeekBar seekBarSaturation) {
        // Null component and 0 local fields, matching LOCAL_FIELD_COUNT.
        super(null, _root, 0);
        this.colorPreview = colorPreview;
        this.seekBarAlpha = seekBarAlpha;
        this.seekBarValue = seekBarValue;
        this.seekBarHue = seekBarHue;
        this.seekBarSaturation = seekBarSaturation;
    }
}
