// Stand-in for AndroidX FragmentManager (androidx.fragment.app.FragmentManager): keeps the fragments
// added to an activity (or, as a child manager, to a fragment) and hands resume, pause and teardown
// on to them.
package androidx.fragment.app;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentManager {

    private final AppCompatActivity host;
    /** The fragment owning this manager, or null for the activity's own. */
    private final Fragment parent;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /** Whether the owner is resumed, so newly shown fragments resume too. */
    public boolean resumed;

    public FragmentManager(AppCompatActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    /** Attaches a fragment and runs its create step. */
    public void add(Fragment fragment) {
        fragment.host = host;
        fragment.fragmentManager = this;
        fragment.mParentFragment = parent;
        fragment.added = true;
        fragments.add(fragment);
        // Creates the fragment at once, while AndroidX adds fragments only through a committed
        // transaction and calls onAttach before onCreate.
        fragment.onCreate(null);
    }

    /** Tears a fragment down and drops it. */
    public void remove(Fragment fragment) {
        fragment.performDestroy();
        fragments.remove(fragment);
    }

    public void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) fragment.performResume();
    }

    public void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) fragment.performPause();
    }

    public void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) remove(fragment);
    }
}
