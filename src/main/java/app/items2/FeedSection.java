package app.items2;

import app.feed.FeedItem;
import app.model3.Playback;

import com.daltetia.android.domain.usecase.common.CollectionMetadata;
import com.daltetia.android.domain.usecase.common.MCUpgradeTo;

import java.util.List;

/**
 * A section of the home feed shown as one card (the daily, routine, sound and guided sections): its
 * kind, the collection it comes from, the upgrade that unlocks it and the playback it starts, its
 * texts and images, its items, and how its header and bullets show. Each kind gives its own view
 * type.
 */
public abstract class FeedSection extends FeedItem {
    public final int sectionType;
    public final CollectionMetadata metadata;
    public final MCUpgradeTo alternateUpgrade;
    public final Playback playback;
    public final String title;
    public final String header;
    public final String description;
    public final String imageUrl;
    public final String bulletImageUrl;
    public final String thumbnailUrl;
    public final String segmentsUrl;
    public final String shareUrl;
    public final List items;
    public final boolean shouldExpandHeader;
    public final boolean shouldHideBullets;
    public final boolean isTappable;
    public final boolean shouldTrackContentProperties;

    public FeedSection(int sectionType, CollectionMetadata metadata, MCUpgradeTo alternateUpgrade,
            Playback playback, String title, String header, String description, String imageUrl,
            String bulletImageUrl, String thumbnailUrl, String segmentsUrl, String shareUrl,
            List items, boolean shouldExpandHeader, boolean shouldHideBullets, boolean isTappable,
            boolean shouldTrackContentProperties) {
        this.sectionType = sectionType;
        this.metadata = metadata;
        this.alternateUpgrade = alternateUpgrade;
        this.playback = playback;
        this.title = title;
        this.header = header;
        this.description = description;
        this.imageUrl = imageUrl;
        this.bulletImageUrl = bulletImageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.segmentsUrl = segmentsUrl;
        this.shareUrl = shareUrl;
        this.items = items;
        this.shouldExpandHeader = shouldExpandHeader;
        this.shouldHideBullets = shouldHideBullets;
        this.isTappable = isTappable;
        this.shouldTrackContentProperties = shouldTrackContentProperties;
    }
}
