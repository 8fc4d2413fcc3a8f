/*
 * Callbacks for a request's start, success, error and cancel, each given the ForYouViewModel
 * request.
 */
package app.request2;

public interface RequestListener {
    void onCancel(ForYouViewModel request);

    void onError(ForYouViewModel request, ProfileFragment throwable);

    void onStart(ForYouViewModel request);

    void onSuccess(ForYouViewModel request, ShareAction result);
}
