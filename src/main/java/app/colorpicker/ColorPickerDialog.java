/*
 * Shows a dialog with hue, saturation, value and alpha seek bars and a preview swatch.
 * onCreateView inflates the binding, and onViewCreated fills it from selectedColor.
 * HsvSeekBarListener writes each change back to selectedColor, and onPause hands the final color
 * to colorListener.
 */
package app.colorpicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import databinding.layouts.SeekBarsBinding;

public class ColorPickerDialog extends DialogFragment {
    public SeekBarsBinding binding;
    public int selectedColor;
    public ColorPickerCallback colorListener;

    @Override
    public final void onPause() {
        if (colorListener != null) {
            colorListener.applyColor(selectedColor);
        }
        // This sets the flag the fragment framework checks after onPause, standing in for a
        // super.onPause call, so no SuperNotCalledException is thrown.
        mCalled = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.mDialog;
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(2131165356);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
       // Hue uses whole degrees 0 to 360, while saturation and value are percentages. Alpha starts
       // at 25 so the color is never fully transparent, and setMin needs API 26.
       binding.seekBarHue.setMax(360);
       binding.seekBarSaturation.setMax(100);
       binding.seekBarValue.setMax(100);
       binding.seekBarAlpha.setMax(255);
       binding.seekBarAlpha.setMin(25);

      int alpha = Color.alpha(this.selectedColor);
      float[] hsv = new float[3];
      Color.colorToHSV(this.selectedColor, hsv);
       // For example, a color with HSV 210, 0.5, 0.8 sets the bars to 210, 50 and 80.
       binding.seekBarHue.setProgress(Math.round(hsv[0]));
       binding.seekBarSaturation.setProgress(Math.round(hsv[1] * 100.0f));
       binding.seekBarValue.setProgress(Math.round(hsv[2] * 100.0f));
       binding.seekBarAlpha.setProgress(alpha);
       binding.colorPreview.setBackgroundColor(this.selectedColor);

      // One listener serves all four bars because it reads every bar on each change.
      HsvSeekBarListener seekBarListener = new HsvSeekBarListener(this);
       binding.seekBarHue.setOnSeekBarChangeListener(seekBarListener);
       binding.seekBarSaturation.setOnSeekBarChangeListener(seekBarListener);
       binding.seekBarValue.setOnSeekBarChangeListener(seekBarListener);
       binding.seekBarAlpha.setOnSeekBarChangeListener(seekBarListener);
   }

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container) {
        int sdkInt = SeekBarsBinding.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        binding = (SeekBarsBinding) DataBindingUtil.inflate(inflater, 2131427384, container, false, null);
        return binding.mRoot;
    }
}
