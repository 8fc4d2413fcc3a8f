/*
 * A feed section subtype with no state of its own. The constructor forwards every field to
 * FeedSection, and the class contributes only a static section key built from (21, 0) and a fixed
 * view type id.
 */
package app.items2;

import app.enums.CollectionTypeMapper;
import app.model3.Playback;

import com.daltetia.android.domain.usecase.common.CollectionMetadata;
import com.daltetia.android.domain.usecase.common.MCUpgradeTo;

import java.util.List;
import java.util.Objects;

public final class SoundSection extends FeedSection {
    public static final CollectionTypeMapper SECTION_KEY = new CollectionTypeMapper(21, 0);

    public SoundSection(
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
        // Passes all seventeen arguments through unchanged, so validation of null or empty values
        // is left to FeedSection.
        super(sectionType, metadata, alternateUpgrade, playback, title, header, description, imageUrl, bulletImageUrl, thumbnailUrl, segmentsUrl, shareUrl, items, shouldExpandHeader, shouldHideBullets, isTappable, shouldTrackContentProperties);
    }

    /**
     * Computed once at class load as 31 plus the label string's hashCode; a distinct label keeps
     * it apart from the other sections' ids unless the hashes collide.
     */
    public static final int TYPE_ID = Objects.hash("UISound");

    @Override
    public final int getViewType() {
        return TYPE_ID;
    }
}
