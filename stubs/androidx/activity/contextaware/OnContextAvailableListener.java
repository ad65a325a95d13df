// Stand-in for AndroidX AppCompat's context-available listener (an
// androidx.activity.contextaware.OnContextAvailableListener), added by the activity's constructor;
// the stand-in activity has nothing to set up, so it does nothing.
package androidx.activity.contextaware;

import androidx.appcompat.app.AppCompatActivity;

public final class OnContextAvailableListener {

    public OnContextAvailableListener(AppCompatActivity activity) {
    }
}
