/*
 * Builds the about dialog's view by inflating a layout and filling its about text with a string
 * resource rendered as HTML.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galberio.stepcounter.R;

import androidx.core.text.HtmlCompat;

/** The settings info dialog: the app's about text. */
public class InfoDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427364, container, false);
        ((TextView) view.findViewById(R.id.aboutText)).setText(HtmlCompat.fromHtml(getString(2131820663), 0));
        return view;
    }
}
