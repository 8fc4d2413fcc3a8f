package app.items2

import app.model3.Playback
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects

/**
 * The guided sessions section of the home feed, shown on the guided card as the daily, routine and
 * sound sections are; only the view type is its own. No mapper builds one yet.
 */
class GuidedFeedSection(
    sectionType: Int, metadata: CollectionMetadata?, alternateUpgrade: MCUpgradeTo?, playback: Playback?,
    title: String?, header: String?, description: String?, imageUrl: String?, bulletImageUrl: String?,
    thumbnailUrl: String?, segmentsUrl: String?, shareUrl: String?, items: List<Any?>?,
    shouldExpandHeader: Boolean, shouldHideBullets: Boolean, isTappable: Boolean, shouldTrackContentProperties: Boolean
) : FeedSection(
    sectionType, metadata, alternateUpgrade, playback, title, header, description, imageUrl, bulletImageUrl,
    thumbnailUrl, segmentsUrl, shareUrl, items, shouldExpandHeader, shouldHideBullets, isTappable,
    shouldTrackContentProperties
) {
    override fun getViewType(): Int = SECTION_KEY.viewType

    /** The section's companion, from which the adapters read its view type. */
    companion object SECTION_KEY {
        /** Hashed from a fixed string, so every guided section shares one view type. */
        val viewType: Int = Objects.hash("UIGuidedSection")
    }
}
