/*
 * Abstract feed item base that gives subclasses a view-type hash and a default padding constant.
 */
package app.items;

import app.feed.items.AnimationType;

import java.util.Objects;

import app.feed.FeedItem;

public abstract class DetailsItemBase extends FeedItem {
    /**
     * Objects.hash over one fixed string, so the value is the same in every run.
     */
    public static final int viewTypeHash = Objects.hash("UIPrivoBexDescriptionItem");
    public static final AnimationType defaultPadding = new AnimationType(25, 0);
}
