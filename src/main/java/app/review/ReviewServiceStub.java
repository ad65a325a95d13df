/*
 * Abstract server-side base for ReviewService; FLAGS stays 0, and the constructor passes 0 to
 * BaseStub.
 */
package app.review;

import com.google.android.aidl.BaseStub;

public abstract class ReviewServiceStub extends BaseStub implements ReviewService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected ReviewServiceStub() {
        super(0);
    }
}
