/*
 * Rebuilds the dialog's selectedColor from all four seek bars whenever any one of them moves, then
 * repaints the preview.
 */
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
        float hue = (float) fragment.binding.seekBarHue.getProgress();
        // The bars hold percentages, so 50 becomes 0.5, since HSVToColor expects values from 0 to
        // 1; hue stays in degrees.
        float saturation = ((float) fragment.binding.seekBarSaturation.getProgress()) / 100.0f;
        float value = ((float) fragment.binding.seekBarValue.getProgress()) / 100.0f;
        // Alpha is used as is, from 25 to 255.
        int alpha = fragment.binding.seekBarAlpha.getProgress();
        fragment.selectedColor = Color.HSVToColor(alpha, new float[]{hue, saturation, value});
        fragment.binding.colorPreview.setBackgroundColor(fragment.selectedColor);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
