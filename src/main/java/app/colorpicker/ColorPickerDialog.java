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
       binding.seekBarThird.setMax(360);
       binding.seekBarFourth.setMax(100);
       binding.seekBarSecond.setMax(100);
       binding.seekBarFirst.setMax(255);
       binding.seekBarFirst.setMin(25);

      int alpha = Color.alpha(this.selectedColor);
      float[] hsv = new float[3];
      Color.colorToHSV(this.selectedColor, hsv);
       binding.seekBarThird.setProgress(Math.round(hsv[0]));
       binding.seekBarFourth.setProgress(Math.round(hsv[1] * 100.0f));
       binding.seekBarSecond.setProgress(Math.round(hsv[2] * 100.0f));
       binding.seekBarFirst.setProgress(alpha);
       binding.rootView.setBackgroundColor(this.selectedColor);

      HsvSeekBarListener seekBarListener = new HsvSeekBarListener(this);
       binding.seekBarThird.setOnSeekBarChangeListener(seekBarListener);
       binding.seekBarFourth.setOnSeekBarChangeListener(seekBarListener);
       binding.seekBarSecond.setOnSeekBarChangeListener(seekBarListener);
       binding.seekBarFirst.setOnSeekBarChangeListener(seekBarListener);
   }

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container) {
        int sdkInt = SeekBarsBinding.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        binding = (SeekBarsBinding) DataBindingUtil.inflate(inflater, 2131427384, container, false, null);
        return binding.mRoot;
    }
}
