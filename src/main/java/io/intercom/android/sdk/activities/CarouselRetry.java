package io.intercom.android.sdk.activities;

/**
 * The carousel screen's retry button (the SDK's own click lambda, which code outside this package
 * cannot reach): fetches again the carousel the screen was opened for.
 */
public final class CarouselRetry {

    private CarouselRetry() {
    }

    /** Fetches again the carousel whose id [activity] was started with. */
    public static void retry(IntercomCarouselActivity activity) {
        activity.carouselPresenter.retryFetch(activity.getIntent().getStringExtra("parcel_carousel_id"));
    }
}
