/*
 * A feed section subtype with no state of its own. The constructor forwards every field to
 * FeedSection, and the class adds only a static section key built from (19, 0) and a fixed view
 * type id.
 */
package app.items2;

import app.enums.PlaybackServiceHelper;
import app.model3.Playback;

import com.daltetia.android.domain.usecase.common.CollectionMetadata;
import com.daltetia.android.domain.usecase.common.MCUpgradeTo;

import java.util.List;
import java.util.Objects;

public final class RoutineSection extends FeedSection {
    public static final PlaybackServiceHelper SECTION_KEY = new PlaybackServiceHelper(19, 0);

    public RoutineSection(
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
        // Arguments go through unchanged and in the same order; any checks on null or empty input
        // belong to FeedSection.
        super(sectionType, metadata, alternateUpgrade, playback, title, header, description, imageUrl, bulletImageUrl, thumbnailUrl, segmentsUrl, shareUrl, items, shouldExpandHeader, shouldHideBullets, isTappable, shouldTrackContentProperties);
    }

    /**
     * Equals 31 plus the hashCode of its label string. It is computed once at class load, and two
     * section types share an id only if their labels' string hashes collide.
     */
    public static final int TYPE_ID = Objects.hash("UIRoutine");

    @Override
    public final int getViewType() {
        return TYPE_ID;
    }
}
