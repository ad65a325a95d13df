// Stand-in for a refresh hook (D1_2.t) whose purpose the code does not show: it does nothing.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class D1_2 {
    public static void t(Context ctx) {
    }
}
