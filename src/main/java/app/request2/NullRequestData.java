/*
 * Singleton marker that ImageRequestBuilder.build uses as request data when no tag was set.
 */
package app.request2;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
