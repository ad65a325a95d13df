// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment): a part of the screen hosted by a
// AppCompatActivity. Hosts, pagers and the perform* steps below call the lifecycle methods (onCreate,
// onCreateView, onViewCreated, onStart, onResume, onPause, onStop, onDestroyView).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {

    public AppCompatActivity host;
    public FragmentManager fragmentManager;
    private FragmentManager childFragmentManager;
    /** The parent fragment. */
    public Fragment mParentFragment;
    public final Lifecycle mLifecycleRegistry = new Lifecycle();
    /** Set by every lifecycle step ("super was called"). */
    public boolean mCalled;
    /** The view returned by onCreateView. */
    public View mView;
    boolean added;
    /** A pager page that is not the current one. */
    public boolean hidden;
    /** Between onResume and onPause. */
    boolean running;

    public AppCompatActivity getActivity() {
        return host;
    }

    /**
     * Both these and requireContext give null when there is no host, where AndroidX's require
     * methods throw IllegalStateException.
     */
    public AppCompatActivity requireActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context requireContext() {
        return host;
    }

    public Resources getResources() {
        return host.getResources();
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public boolean isAdded() {
        return added;
    }

    public Fragment getParentFragment() {
        return mParentFragment;
    }

    /** The child fragment manager: fragments added to it get this fragment as mParentFragment. */
    public FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) childFragmentManager = new FragmentManager(host, this);
        return childFragmentManager;
    }

    /** The returned launcher (ActivityResultLauncher) hands its result to the callback. */
    public Object registerForActivityResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new ActivityResultLauncher(this, callback, contract);
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    /** Builds the view: mView is set before onViewCreated runs. */
    public void performCreateView(LayoutInflater inflater, ViewGroup container) {
        mView = onCreateView(inflater, container);
        if (mView != null) onViewCreated(mView, null);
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
        // Teardown ends at onDestroyView: no onDestroy or onDetach step runs, unlike an AndroidX
        // fragment.
        if (!added) return;
        performPause();
        if (childFragmentManager != null) childFragmentManager.dispatchDestroy();
        onStop();
        onDestroyView();
        added = false;
    }
}
