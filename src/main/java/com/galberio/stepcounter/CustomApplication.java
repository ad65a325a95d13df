/*
 * Applies the saved or device language to the application's base context, forces a fixed night
 * mode, and then initialises the app and sets Firebase collection from one flag. attachBaseContext
 * wraps the incoming context through localize, which builds the localized context once and caches
 * it in a static field. onCreate then sets the night mode on all live AppCompat delegates before
 * super.onCreate and the app initializer.
 */
package com.galberio.stepcounter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.collection.ArraySet;

import appinit.AppInitializer;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class CustomApplication extends Application {

    /**
     * Set in both attachBaseContext and onCreate, so it is available before onCreate runs.
     */
    public static CustomApplication instance;

    public static Context localizedContext;

    /**
     * The first call decides the language. Later calls return the cached context whatever context
     * they pass, so a language change takes effect only once localizedContext is null again.
     */
    public static Context localize(Context context) {
        if (localizedContext == null) {

            // N1_2.language is read from preferences only while null. With no language_key saved, it uses
            // the device's first locale's language.
            if (N1_2.language == null) {
                N1_2.language = context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                        .getString("language_key", context
                                .getResources().getConfiguration().getLocales().get(0).getLanguage());
            }

            String languageCode = N1_2.language;
            Locale locale = new Locale(languageCode);
            // Also changes the JVM default locale, which affects locale-dependent formatting
            // across the process.
            Locale.setDefault(locale);

            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());

            configuration.setLocale(locale);
            // The layout direction follows the locale, so right-to-left languages get mirrored
            // layouts.
            configuration.setLayoutDirection(locale);

            localizedContext = context.createConfigurationContext(configuration);
        }
        return localizedContext;
    }

    @Override
    public final void attachBaseContext(Context context) {
        instance = this;
        super.attachBaseContext(localize(context));
    }

    @Override
    public final void onCreate() {
        instance = this;

        // Switch all live delegates to night mode 2.
        if (AppCompatDelegate.sDefaultNightMode != 2) {
            AppCompatDelegate.sDefaultNightMode = 2;
            Object lock = AppCompatDelegate.sActivityDelegatesLock;
            // Delegates are held as weak references and read under their lock; references that
            // were cleared return null and are skipped.
            synchronized (lock) {
                ArraySet delegates = AppCompatDelegate.sActivityDelegates;
                ArraySet.ElementIterator iterator = new ArraySet.ElementIterator(delegates);
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyNightMode(true, true);
                    }
                }
            }
        }

        super.onCreate();
        AppInitializer.initialize(this);

        // The same flag switches collection on or off for both FirebaseAnalytics and
        // FirebaseCrashlytics.
        boolean isAnalyticsEnabled = N1_2.isAnalyticsEnabled(this);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(isAnalyticsEnabled);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isAnalyticsEnabled);
    }
}
