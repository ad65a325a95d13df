/*
 * Groups several unrelated callbacks in one class: each instance acts on its target by the kind
 * fixed at construction. Permission answers (kinds 14 and 15) reach the setup fragments, kind 6
 * serves as RandomDatabase's DAO and produces demo history, and kind 11 answers PurchaseFragment's
 * billing connection. The target's type depends on the kind, and each method casts it without
 * checking.
 */
package androidx.fragment.app;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.colorpicker.PurchaseFragment;
import app.colorpicker.PurchaseUpdateListener;
import app.setup.NotificationsFragment;
import app.setup.PermissionsFragment;
import app.stats.Day;
import app.stats.DayDao;
import app.stats.StepUtils;

import com.android.billingclient.api.BillingClientStateListener;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.RandomDatabase;

/** The app's small callbacks, one per kind, each acting on its target. */
public final class IndexedCallback implements ActivityResultCallback, DayDao, BillingClientStateListener {

    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 14:
                // Activity recognition request answered.
                if (Boolean.TRUE.equals(((Map) result).get(Manifest.permission.ACTIVITY_RECOGNITION))) {
                    ((PermissionsFragment) target).markActivityGranted();
                }
                return;
            case 15:
                // Notification permission request answered.
                if (Boolean.TRUE.equals(((Map) result).get(Manifest.permission.POST_NOTIFICATIONS))) {
                    NotificationsFragment fragment = (NotificationsFragment) target;
                    // Marked before the parent is notified, so the readiness check that follows
                    // already sees this permission as done.
                    fragment.markPermissionDone();
                    fragment.notifyParentIfReady();
                }
                return;
            default:
        }
    }

    /**
     * Kind 6, RandomDatabase's DAO: 30 demo days, drawn anew on each call. Today has the counts
     * RandomDatabase fixed, earlier days random ones.
     */
    @Override
    public final List<Day> getAll() {
        RandomDatabase database = (RandomDatabase) target;
        ArrayList<Day> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Index 0 is today, and each pass steps the calendar back one day: i = 29 is 29 days ago
        // with dayId 1, and today gets dayId 30.
        for (int i = 0; i < 30; i++) {
            Day day = new Day();
            day.dayId = 30 - i;
            day.offset = 0;
            day.time = StepUtils.startOfDay(calendar.getTimeInMillis());
            if (i == 0) {
                day.count = CounterService.dailySteps;
                day.activeMinutes = CounterService.activeMinutes;
            } else {
                // nextInt(13000) yields 0 to 12999, so counts run from 2000 to 14999.
                day.count = 2000 + database.random.nextInt(13000);
                // About one active minute per 100 steps, as RandomDatabase derives today's.
                day.activeMinutes = (int) (((database.random.nextDouble() * 0.2d) + 0.9d) * (day.count / 100.0d));
            }
            days.add(day);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        return days;
    }

    /** Kind 6: the demo day starting at time, or null. */
    @Override
    public final Day getById(long time) {
        // Each lookup calls getAll, which draws fresh random days, so only the times repeat
        // between calls; a day's counts may differ from those an earlier getAll returned.
        for (Day day : getAll()) {
            // An exact match is required, so a time that is not one of the start-of-day values
            // built by getAll returns null.
            if (day.time == time) {
                return day;
            }
        }
        return null;
    }

    /** Kind 6 saves nothing. */
    @Override
    public final void insert(Day day) {
    }

    /** Kind 11, PurchaseFragment's billing connection: once set up, price the chips and restore owned purchases. */
    @Override
    public final void onBillingSetupFinished(L0.e_2 billingResult) {
        // Only a result code of 0 starts the queries. Any other code leaves the fragment without
        // prices or restored purchases, and nothing here retries.
        if (billingResult.a == 0) {
            PurchaseFragment fragment = (PurchaseFragment) target;
            fragment.billingClient.queryProductDetailsAsync(Arrays.asList("full_version", "coffee"),
                    new PurchaseUpdateListener(fragment));
            fragment.billingClient.queryPurchasesAsync(new PurchaseUpdateListener(fragment));
        }
    }

    /** Kind 11: a lost connection is left as it is. */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
