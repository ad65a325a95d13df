/*
 * Starts step tracking on any received broadcast unless the "step_counter_activated" preference is
 * false; a missing preference counts as true.
 */
package com.galberio.stepcounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.getAction();
        if (!context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).getBoolean("step_counter_activated", true)) {
            return;
        }
        // A date change requests ACTION_NEW_DAY; any other action, including null, gives
        // ACTION_RESTART.
        if ("android.intent.action.DATE_CHANGED".equals(intent.getAction())) {
            CounterService.startTracking(context, "ACTION_NEW_DAY");
        } else {
            CounterService.startTracking(context, "ACTION_RESTART");
        }
    }
}
