/*
 * Clears two statics in the constructor, which always runs before the application's onCreate, so
 * every test's application starts with both empty.
 */
package com.galberio.stepcounter;

import com.google.android.gms.internal.measurement.N1_2;

/**
 * Robolectric builds this in place of CustomApplication (its "Test" name): the app caches its localized
 * context and language for the process, so each test's application drops an earlier test's first.
 */
public class TestCustomApplication extends CustomApplication {

    public TestCustomApplication() {
        localizedContext = null;
        N1_2.language = null;
    }
}
