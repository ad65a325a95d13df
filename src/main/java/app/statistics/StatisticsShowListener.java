/*
 * Logs a screen view under the name "StatisticsDialog" when a dialog it is attached to is shown,
 * pairing with StatisticsDismissListener.
 */
package app.statistics;

import android.app.Activity;
import android.content.DialogInterface;

import app.stats.AnalyticsTracker;

import androidx.appcompat.app.AppCompatActivity;

public final class StatisticsShowListener implements DialogInterface.OnShowListener {

    public final Activity activity;

    public StatisticsShowListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        AnalyticsTracker.logScreenView(((AppCompatActivity) activity), "StatisticsDialog");
    }
}
