/*
 * A playlist entry that adds a deeplink to the fields it passes up to PlaylistEntryItem. The
 * deeplink is the only constructor parameter not forwarded.
 */
package app.podcast2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

import app.model3.Playback as ItemIcon

import app.model3.Playback

import app.playlist2.PlaylistEntryItem

/**
 * ItemIcon is an import alias of Playback, so icon and the nullable source have the same type.
 */
class PodcastItem(
    id: String,
    header: String,
    title: String,
    icon: ItemIcon,
    index: Int,
    source: Playback?,
    image: String,
    deeplink: String,
    selected: Boolean,
    type: String,
    singleTags: List<String?>,
    metadata: CollectionMetadata?,
    upgradeTo: MCUpgradeTo?,
    locked: Boolean,
    overrideTitle: String
) : PlaylistEntryItem(
    id,
    header,
    title,
    icon,
    index,
    source,
    image,
    selected,
    type,
    singleTags,
    metadata,
    upgradeTo,
    locked,
    overrideTitle
) {

    /**
     * Stored here because the superclass call does not take it.
     */
    val deeplink = deeplink
}
