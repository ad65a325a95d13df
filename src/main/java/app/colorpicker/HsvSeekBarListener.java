package app.colorpicker;

import android.graphics.Color;
import android.widget.SeekBar;

public final class HsvSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerDialog fragment;

    public HsvSeekBarListener(ColorPickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float hue = (float) fragment.binding.seekBarThird.getProgress();
        float saturation = ((float) fragment.binding.seekBarFourth.getProgress()) / 100.0f;
        float value = ((float) fragment.binding.seekBarSecond.getProgress()) / 100.0f;
        int alpha = fragment.binding.seekBarFirst.getProgress();
        fragment.selectedColor = Color.HSVToColor(alpha, new float[]{hue, saturation, value});
        fragment.binding.rootView.setBackgroundColor(fragment.selectedColor);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
