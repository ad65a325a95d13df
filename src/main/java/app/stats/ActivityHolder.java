package app.stats;

import callbacks.HostListener;

import com.galberio.stepcounter.ui.MainActivity;

/**
 * Holds the MainActivity that ClickHandler uses for toasts, strings and the review request.
 */
public final class ActivityHolder implements HostListener {

    public final MainActivity activity;
    public ActivityHolder(MainActivity act) {
        this.activity = act;
    }
}
