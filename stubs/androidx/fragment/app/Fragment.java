// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment): a part of the screen hosted by a
// HostActivity. Hosts and pagers call the readable lifecycle names (onCreateView, onViewCreated,
// onResume, onPause, onDestroyView); each base body calls the letter name, so an override of
// either name runs exactly once.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;

import compat.HostActivity;

public class Fragment {

    HostActivity host;
    public FragmentManager fragmentManager;
    private FragmentManager childFragmentManager;
    /** The parent fragment (mParentFragment). */
    public Fragment L;
    public final Lifecycle d0 = new Lifecycle();
    /** Set by every lifecycle step ("super was called"). */
    public boolean T;
    /** The view returned by onCreateView, under both of its names. */
    public View V;
    public View rootView;
    boolean added;
    /** A pager page that is not the current one. */
    public boolean hidden;
    /** Between onResume and onPause. */
    boolean running;

    public HostActivity h() {
        return host;
    }

    public HostActivity getHostActivity() {
        return host;
    }

    public HostActivity M() {
        return host;
    }

    public HostActivity requireHostActivity() {
        return host;
    }

    public Context j() {
        return host;
    }

    public Context N() {
        return host;
    }

    public Context requireContext() {
        return host;
    }

    public Resources m() {
        return host.getResources();
    }

    public String n(int resId) {
        return host.getString(resId);
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public boolean q() {
        return added;
    }

    public boolean isAdded() {
        return added;
    }

    public Fragment O() {
        return L;
    }

    /** The child fragment manager: fragments added to it get this fragment as L. */
    public FragmentManager i() {
        if (childFragmentManager == null) childFragmentManager = new FragmentManager(host, this);
        return childFragmentManager;
    }

    /** registerForActivityResult: the returned launcher (n_2) hands its result to the callback. */
    public Object K(ActivityResultCallback callback, J_2 contract) {
        return new n_2(this, callback, contract);
    }

    public void w(Bundle savedInstanceState) {
        T = true;
    }

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return x(inflater, container);
    }

    public void H(View view, Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        H(view, savedInstanceState);
    }

    public void F() {
        T = true;
    }

    public void D() {
        T = true;
    }

    public void onResume() {
        D();
    }

    public void C() {
        T = true;
    }

    public void onPause() {
        C();
    }

    public void G() {
        T = true;
    }

    public void y() {
        T = true;
    }

    public void onDestroyView() {
        y();
    }

    /** Builds the view: V and rootView are set before onViewCreated runs. */
    public void performCreateView(LayoutInflater inflater, ViewGroup container) {
        V = rootView = onCreateView(inflater, container);
        if (V != null) onViewCreated(V, null);
    }

    public void performResume() {
        if (running || hidden) return;
        running = true;
        onResume();
        if (childFragmentManager != null) childFragmentManager.dispatchResume();
    }

    public void performPause() {
        if (!running) return;
        if (childFragmentManager != null) childFragmentManager.dispatchPause();
        running = false;
        onPause();
    }

    /** Pause (if resumed), stop and view teardown, children first; runs once. */
    public void performDestroy() {
        if (!added) return;
        performPause();
        if (childFragmentManager != null) childFragmentManager.dispatchDestroy();
        G();
        onDestroyView();
        added = false;
    }
}
