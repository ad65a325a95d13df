package app.review;

import com.google.android.gms.internal.play_billing.e_2;

/**
 * Service-side base type for ReviewService. Subclasses supply launchReviewFlow.
 */
public abstract class ReviewServiceStub extends e_2 implements ReviewService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected ReviewServiceStub() {
        super(0);
    }
}
