/*
 * A feed section subtype with no state of its own. The constructor hands every field to
 * FeedSection, and the class adds only a static section key and a view type id that is the same
 * for every instance.
 */
package app.items2;

import app.enums.FeedSectionKey;
import app.model3.Playback;

import com.daltetia.android.domain.usecase.common.CollectionMetadata;
import com.daltetia.android.domain.usecase.common.MCUpgradeTo;

import java.util.List;
import java.util.Objects;

public final class DailyFeedSection extends FeedSection {
    public static final FeedSectionKey SECTION_KEY = new FeedSectionKey(14, 0);

    public DailyFeedSection(
        int sectionType,
        CollectionMetadata metadata,
        MCUpgradeTo alternateUpgrade,
        Playback playback,
        String title,
        String header,
        String description,
        String imageUrl,
        String bulletImageUrl,
        String thumbnailUrl,
        String segmentsUrl,
        String shareUrl,
        List items,
        boolean shouldExpandHeader,
        boolean shouldHideBullets,
        boolean isTappable,
        boolean shouldTrackContentProperties
    ) {
        // All seventeen arguments pass through unchanged and in order, so null or empty values are
        // left to FeedSection.
        super(sectionType, metadata, alternateUpgrade, playback, title, header, description, imageUrl, bulletImageUrl, thumbnailUrl, segmentsUrl, shareUrl, items, shouldExpandHeader, shouldHideBullets, isTappable, shouldTrackContentProperties);
    }

    /**
     * Computed once when the class loads. Objects.hash with one argument equals 31 plus the
     * string's hashCode, and String.hashCode is fixed by specification, so the id is stable across
     * runs.
     */
    public static final int TYPE_ID = Objects.hash("UIFeedDaily");

    @Override
    public final int getViewType() {
        return TYPE_ID;
    }
}
