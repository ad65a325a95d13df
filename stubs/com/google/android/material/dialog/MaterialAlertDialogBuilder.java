// Stand-in for Material MaterialAlertDialogBuilder (com.google.android.material.dialog): an AlertBuilder
// with setPositiveButton and setNegativeButton.
package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;

import alerts.AlertBuilder;

public class MaterialAlertDialogBuilder extends AlertBuilder {

    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }

    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.g = text;
        params.h = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.i = text;
        params.j = listener;
        return this;
    }
}
