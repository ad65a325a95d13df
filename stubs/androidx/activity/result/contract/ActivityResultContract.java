// Stand-in for AndroidX ActivityResultContract (androidx.activity.result.contract): kind 1 requests
// runtime permissions (input String[], result Map<String, Boolean>); kind 2 starts an activity for a
// result (input Intent, result android.app.Instrumentation.ActivityResult).
package androidx.activity.result.contract;

public class ActivityResultContract {

    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }
}
