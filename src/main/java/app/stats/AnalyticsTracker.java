/*
 * Sends analytics events through the Firebase measurement core and times how long screens stay
 * open. logScreenView sends a screen_view event and stamps the current time in the shared
 * screenStartTimes map under the screen name. logFragmentViewDuration later takes that stamp out
 * and reports the elapsed milliseconds, so it only reports anything after a matching logScreenView
 * for the same name. logButtonClick sends its event without touching the map.
 */
package app.stats;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventOperation;
import com.google.android.gms.internal.measurement.MeasurementCore;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public abstract class AnalyticsTracker {

    /**
     * Keyed by screen name, so a second logScreenView for the same name overwrites the earlier
     * start time.
     */
    public static final HashMap<String, Long> screenStartTimes = new HashMap<>();

    public static void logScreenView(AppCompatActivity activity, String screenName) {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        // screen_class is given the same value as screen_name.
        bundle.putString("screen_class", screenName);
        MeasurementCore measurement = firebaseAnalytics.measurementCore;
        measurement.execute(new LogEventOperation(measurement, null, "screen_view", bundle, false));

        screenStartTimes.put(screenName, System.currentTimeMillis());
    }

    public static void logFragmentViewDuration(AppCompatActivity activity, String screenName) {
        // Removing rather than reading means each start time is reported at most once; a name with
        // no recorded start logs nothing.
        Long startTime = screenStartTimes.remove(screenName);
        if (startTime == null) {
            return;
        }
        // Example: a start stamp of 1000 and a current time of 4500 give duration_ms 3500.
        long durationMs = System.currentTimeMillis() - startTime;
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putLong("duration_ms", durationMs);
        MeasurementCore measurement = FirebaseAnalytics.getInstance(activity).measurementCore;
        measurement.execute(new LogEventOperation(measurement, null, "fragment_view_duration", bundle, false));
    }

    public static void logButtonClick(AppCompatActivity activity, String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("button_name", buttonName);

        MeasurementCore measurement = FirebaseAnalytics.getInstance(activity).measurementCore;
        measurement.execute(new LogEventOperation(measurement, null, "button_click", bundle, false));
    }
}
