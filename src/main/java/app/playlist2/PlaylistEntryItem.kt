/*
 * Defines one entry row of a playlist feed: an immutable record of its display data plus a mutable
 * selected flag. Its id and view type are final, so subclasses keep the identity and layout that
 * the adapter matches on.
 */
package app.playlist2

import app.feed.items.FragmentFactoryA
import app.model3.Playback as Icon
import app.model3.Playback
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects
import app.feed.FeedItem

open class PlaylistEntryItem(
    private val id: String,
    val header: String,
    val title: String,
    val icon: Icon,
    val index: Int,
    val source: Playback?,
    val image: String,
    var selected: Boolean,
    val type: String,
    val singleTags: List<String?>,
    val metadata: CollectionMetadata?,
    val upgradeTo: MCUpgradeTo?,
    val locked: Boolean,
    val overrideTitle: String
) : FeedItem() {

    final override fun getId(): String = id

    /** The title of the module the entry belongs to, shown over it: [overrideTitle]. */
    val moduleName: String
        get() = overrideTitle

    companion object {
        val DEFAULT_SPACING = FragmentFactoryA(16, 0)
        /**
         * Hashing a fixed string gives the same view type for every entry. SeriesFragment compares
         * against it to give entries a single grid column.
         */
        val TYPE_ID = Objects.hash("UIPlaylistEntryItem")
    }

    final override fun getViewType(): Int {
        return TYPE_ID
    }
}
