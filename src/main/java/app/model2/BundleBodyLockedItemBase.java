/*
 * Constants shared by body-locked bundle feed items.
 */
package app.model2;

import app.enums.FeedSectionKey;
import app.feed.FeedItem;

import java.util.Objects;

public abstract class BundleBodyLockedItemBase extends FeedItem {

    public static final FeedSectionKey PADDING;
    /**
     * Objects.hash of one value yields 31 plus that string's hashCode.
     */
    public static final int BODY_LOCKED_TYPE_ID = Objects.hash("UIBundleBodyLockedItem");

    static {
        PADDING = new FeedSectionKey(8, 0);
    }
}
