/*
 * Builds and posts the counter service's notification. get loads AppSettings once if needed and
 * returns a helper; build registers the channel and assembles the notification from the current
 * CounterService.dailySteps; update reposts it under the id already in use, so the shown
 * notification is replaced rather than joined by another.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.stats.StepUtils;

import com.google.android.gms.internal.measurement.AppSettings;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;

/**
 * The counter service's ongoing notification, posted under the foreground id 12345. It shows the
 * same text as the widget and opens the app when tapped.
 */
public class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** A service started at boot gets here before MainActivity, so the settings are loaded here. */
    public static NotificationHelper get(Context ctx) {
        if (!AppSettings.loaded) {
            AppSettings.load(ctx);
        }
        return new NotificationHelper(ctx);
    }

    public Notification build() {
        // Creating a channel whose id already exists changes only its name, so repeated calls to
        // build keep one channel; low importance means no sound.
        NotificationChannel channel = new NotificationChannel("step_counter",
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        // Ongoing stops the user from swiping it away, and only-alert-once keeps each update from
        // alerting again.
        return new Notification.Builder(context, "step_counter")
                .setSmallIcon(R.drawable.baseline_directions_walk_24)
                .setContentText(StepUtils.buildStatusText(context, CounterService.dailySteps))
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    public void update() {
        context.getSystemService(NotificationManager.class).notify(12345, build());
    }
}
