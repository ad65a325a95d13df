/*
 * Hosts the app's five tabbed screens in a ViewPager2 that is driven by a bottom navigation bar,
 * and runs start-up work in onCreate. In order, that work sets up edge-to-edge drawing, loads
 * AppSettings, migrates a stride value from older installs, and shows onboarding on a first run or
 * otherwise starts CounterService. It then stores the current version, recomputes
 * permissionsMissing and may show a one-time dialog. checkPermissions sets permissionsMissing,
 * which the dialog gate reads, and asks the current TrackedFragment to redraw;
 * onRequestPermissionsResult calls it again after the system prompt. showConfetti plays a burst in
 * the KonfettiView when AppSettings.animations is on.
 */
package com.galberio.stepcounter.ui;

import A2.IndexedInsetsListener;

import androidx.appcompat.app.AlertDialog;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.CustomApplication;
import com.galberio.stepcounter.Database;
import com.galberio.stepcounter.R;

import androidx.appcompat.app.AppCompatActivity;

import app.colorpicker.MainPagerAdapter;
import app.colorpicker.ProfileFragment;
import app.colorpicker.ProgressFragment;
import app.colorpicker.SettingsFragment;
import app.colorpicker.TrackedFragment;

import app.statistics.HistoryFragment;

import app.stats.ActivityHolder;
import app.stats.ClickHandler;
import app.stats.DismissListener;
import app.stats.Day;

import app.setup.OnboardingDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.PartySystem;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import p12.iiiiiiiiii.iiiiiiiiiI.iiiiiiiiii;

public class MainActivity extends AppCompatActivity {

    public final static int DEFAULT_TAB = 0;

    public ViewPager2 viewPager;
    public BottomNavigationView bottomNavigation;

    /**
     * One instance per page, all created along with the activity. The length of this array also
     * sets the pager's offscreen page limit in onCreate, so every page stays alive once it has
     * been built.
     */
    public final Fragment[] fragments = {
            new ProgressFragment(),
            new HistoryFragment(),
            new WidgetFragment(),
            new ProfileFragment(),
            new SettingsFragment()
    };

    /**
     * Five drawables, the same count as the entries in fragments.
     */
    public final Integer[] tabIcons = { R.drawable.baseline_directions_walk_24,
                                        R.drawable.outline_chart_data_24,
                                        R.drawable.outline_widgets_24,
                                        R.drawable.outline_account_circle_24,
                                        R.drawable.outline_settings_24};

    /**
     * Starts as its own ProgressFragment, not the instance held in fragments. checkPermissions
     * calls refreshUi on it only when it is a TrackedFragment.
     */
    public Fragment currentFragment = new ProgressFragment();

    /**
     * Recomputed from false on each checkPermissions call. onCreate needs it false before it will
     * show the one-time dialog.
     */
    public boolean permissionsMissing = false;

    public MainActivity() {
        // appcompat delegate setup
        ((SavedStateRegistry) savedStateRegistryController.savedStateRegistry).registerSavedStateProvider("androidx:appcompat", new SavedStateRegistry.SavedStateProvider(this));
        addOnContextAvailableListener(new OnContextAvailableListener(this));
    }

    /**
     * Clears the flag, then sets it when activity recognition is not granted on API 29 or later,
     * or when the app is still subject to battery optimizations. Either check alone is enough, and
     * the flag keeps no record of which one failed.
     */
    public final void checkPermissions() {
        permissionsMissing = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppSettings.checkPermission(MainActivity.this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            permissionsMissing = true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppSettings.checkPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        }

        String packageName = getPackageName();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            permissionsMissing = true;
        }

        // Redraws the visible tab so it reflects the new flag; other fragment types are left
        // untouched.
        if (currentFragment instanceof TrackedFragment) {
            ((TrackedFragment) currentFragment).refreshUi();
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context through CustomApplication.localize before the activity uses it,
        // so resources resolved later come from the returned context.
        super.attachBaseContext(CustomApplication.localize(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        iiiiiiiiii.iiiiiiiiii(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen);


        // With decor fitting off, content draws behind the transparent status bar and the
        // navigation bar, so insets reach the layout only through the listener set on the
        // navigation container.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(
                Color.TRANSPARENT);
        getWindow().setNavigationBarColor(getColor(R.color.bottom_navigation_color));

        final View navigationContainer = findViewById(R.id.container_bottom_navigation);

        ViewCompat.setOnApplyWindowInsetsListener(navigationContainer, new IndexedInsetsListener(24));

        // Loads settings before the migration and start-up checks below read AppSettings fields.
        AppSettings.load(this);


        bottomNavigation = findViewById(R.id.bottom_navigation);
        viewPager = findViewById(R.id.pager);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        final MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        K0.MainPageCallback pageChangeCallback = new K0.MainPageCallback(2, this);
        ((ArrayList) viewPager.mExternalPageChangeCallbacks.mCallbacks).add(pageChangeCallback);

        // Keeps up to fragments.length pages built on each side of the current one, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.length);

        bottomNavigation.setOnItemSelectedListener(new ActivityHolder(this));

        //migrate old preference
        SharedPreferences sharedPreferences = getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        // When last_app_version_code is absent, the default is -1 if last_version is also absent
        // or "-1", and 0 otherwise. So -1 marks a first run, and 0 marks an install that stored
        // only a version name, e.g. a last_version of "1.2" gives 0.
        int lastAppVersionCode = sharedPreferences.getInt("last_app_version_code",
                "-1".equals(getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).getString("last_version", "-1")) ? -1 : 0);
        if (lastAppVersionCode == 0) { //need to migrate manually
            // Exact float comparison against height times 0.414: for a height of 180 the old
            // default stride is about 74.52. Only a stride equal to that product is reset to 0.
            if (AppSettings.height * 0.414F == AppSettings.stride) {
                //old default value;
                AppSettings.stride = 0.0F;
            }
        }
        // A first run shows onboarding instead of starting tracking. Otherwise the service starts
        // only if it is not already running and the AppSettings.stepCounterActivated flag is set.
        if (lastAppVersionCode < 0) {
            new OnboardingDialogFragment().show(getSupportFragmentManager(), "WelcomeBottomSheet");
        } else if (!CounterService.running && AppSettings.stepCounterActivated) {
            CounterService.startTracking(this, null);
        }

        //Store the current version
        try {
            // Runs after the first-run and migration checks, because those read the previous
            // values that these writes overwrite.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int currentAppVersionCode = packageInfo.versionCode;
            getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                    .edit().putString("last_version", versionName).commit();
            getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                    .edit().putInt("last_app_version_code", currentAppVersionCode).commit();
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the stored values stay as they were and the next launch sees
            // the same state again.
            e.printStackTrace();
        }

        // Must run before the dialog gate below, which reads permissionsMissing.
        checkPermissions();

        //Handle review
        ActivityHolder activityHolder = new ActivityHolder(this);

        // The whole block is skipped once the flag is true, so the dialog appears at most once and
        // launches stop being counted.
        if (!(getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).getBoolean("review_dialog_shown", false))) {
            int launchCount = getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).getInt("number_of_launches", 0);
            getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("number_of_launches", launchCount + 1).commit();
            // launchCount is the value before this launch's increment. At 0 the first launch time
            // is stored, counts 1 to 4 do nothing, and from 5 on the dialog may be shown.
            if (launchCount == 0) {
                long currentTimeInMillis = System.currentTimeMillis();
                getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putLong("first_launch_time", currentTimeInMillis).commit();
            } else if (launchCount >= 5) {
                if (!permissionsMissing) {
                    long now = System.currentTimeMillis();
                    // 432000000 ms is 5 × 24 × 3600 × 1000. If first_launch_time is missing, the
                    // default now * 10 lies far past now, so the test fails.
                    if (now > getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).getLong("first_launch_time", now * 10) + 432000000L) {
                        //running for at least 5 days and permission given, show message
                        int steps = 0;
                        // Sums count over every stored day. The total must exceed 5000, e.g. 4000
                        // + 1500 = 5500 passes.
                        for (Day day : Database.getInstance(this).getDao().getAll()) {
                            steps += day.count;
                        }
                        if (steps > 5000) {
                            Context context = activityHolder.activity;
                            // The flag is written before the dialog is shown, so closing it by any
                            // button, or leaving the app, still prevents a second showing.
                            context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("review_dialog_shown", true)
                                    .commit();
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            String title = context.getString(2131820735);
                            // Fills the builder's AlertParams fields directly; the title, message
                            // and three button labels come from numeric resource ids.
                            androidx.appcompat.app.AlertController.AlertParams params = dialogBuilder.P;
                            params.mTitle = title;
                            params.mMessage = context.getString(2131820707);
                            String positiveText = context.getString(2131820951);
                            // The positive and negative buttons share activityHolder and differ
                            // only in the second argument, 0 or 1; the neutral button gets a
                            // DismissListener.
                            ClickHandler positiveListener = new ClickHandler(activityHolder, 0);
                            params.mPositiveButtonText = positiveText;
                            params.mPositiveButtonListener = positiveListener;
                            String negativeText = context.getString(2131820850);
                            ClickHandler negativeListener = new ClickHandler(activityHolder, 1);
                            params.mNegativeButtonText = negativeText;
                            params.mNegativeButtonListener = negativeListener;
                            String neutralText = context.getString(2131820639);
                            DismissListener neutralListener = new DismissListener(0);
                            params.mNeutralButtonText = neutralText;
                            params.mNeutralButtonListener = neutralListener;
                            dialogBuilder.create().show();
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each entry of permissions is matched to grantResults at the same index. One toast
        // appears per denied entry, and checkPermissions runs once per entry, so an empty array
        // shows nothing and leaves the flag as it was.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
            }
            checkPermissions();
        }
    }

    public final void showConfetti() {

        // Does nothing unless AppSettings.animations is set.
        if (!AppSettings.animations)
            return;

        Emitter emitter = new Emitter(TimeUnit.SECONDS);
        EmitterConfig config = new EmitterConfig(emitter);
        // 1 / 50 gives 0.02 per millisecond.
        config.amountPerMs = 1.0F / 50;
        PartyFactory builder = new PartyFactory(config);
        // Each copy$default call takes the previous party and replaces only the values its last
        // argument marks: first 270, then 90, then 1.0 and 4.0, then 2000L. The chain therefore
        // builds up one Party.
        Party party = Party.copy$default(builder.party, 270, 0, 0.0F, 0.0F, null, null, null, 0L, null, null, 16382);
        builder.party = party;
        party = Party.copy$default(party, 0, 90, 0.0F, 0.0F, null, null, null, 0L, null, null, 16381);
        builder.party = party;
        party = Party.copy$default(party, 0, 0, 1.0F, 4.0F, null, null, null, 0L, null, null, 16371);
        builder.party = party;
        builder.party = Party.copy$default(party, 0, 0, 0.0F, 0.0F, null, null, null, 2000L, null, null, 16127);
        builder.shapes(Shape.Square.INSTANCE);
        builder.sizes(new Size(4.0F, 0.3F, 7));
        builder.position();
        builder.colors(Arrays.asList(new Integer[] {
                0xFFFFFF,
                0xFEEFCB,
                0xFDE096,
                0xFCD062,
                0xFBC02D
        }));

        // Read back after all the builder calls, since each call replaces builder.party.
        Party finalParty = builder.party;

        // The view comes from the screen layout set in onCreate. Adding a PartySystem and then
        // invalidating makes the view start drawing the burst.
        KonfettiView konfettiView = findViewById(R.id.view_konfetti);

        konfettiView.systems.add(new PartySystem(finalParty));
        konfettiView.invalidate();
    }

}
