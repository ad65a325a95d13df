/*
 * Checks that SignInPrefs reads the sign-in shared-preferences file written straight to the app,
 * gives null for a key that is absent, and returns the same object from every getInstance call.
 */
package auth.signin;

import android.app.Application;

import com.galberio.stepcounter.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SignInPrefsTest {

    @Before
    public void setUp() {
        // Clears the static SignInPrefs instance, so getInstance here builds a new one over this
        // test's data.
        AppState.reset();
    }

    @Test
    public void readsTheSignInFileThroughOneInstance() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before SignInPrefs reads it.
        app.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("account", "someone").commit();
        SignInPrefs prefs = SignInPrefs.getInstance(app);
        assertEquals("someone", prefs.getString("account"));
        assertNull(prefs.getString("missing"));
        assertSame(prefs, SignInPrefs.getInstance(app));
    }
}
