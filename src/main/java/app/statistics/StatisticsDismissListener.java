/*
 * Logs the view duration under the name "StatisticsDialog" when a dialog it is attached to is
 * dismissed, pairing with StatisticsShowListener.
 */
package app.statistics;

import android.app.Activity;
import android.content.DialogInterface;

import app.stats.AnalyticsTracker;

import androidx.appcompat.app.AppCompatActivity;

public final class StatisticsDismissListener implements DialogInterface.OnDismissListener {

    public final Activity activity;

    public StatisticsDismissListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AnalyticsTracker.logFragmentViewDuration(((AppCompatActivity) activity), "StatisticsDialog");
    }
}
