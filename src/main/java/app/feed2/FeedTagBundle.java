/*
 * Pairs a signed URL with a tag feed in two public, mutable fields that start null.
 */
package app.feed2;

import com.daltetia.android.domain.usecase.common.MCSignedUrl;
import com.daltetia.android.domain.usecase.common.MCTagFeed;

public final class FeedTagBundle {
    public MCSignedUrl signedUrl;
    public MCTagFeed tagFeed;
}
