package sections

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import content.model.ShareType
import app.feed.FeedItem
import java.util.Objects

class CollectionHeaderItem(@JvmField val id: String) : FeedItem() {
        var backgroundImage = ""
        var subtitle = ""
        var title = ""
        var description = ""
        var buttonText = ""
        var linkedItem: FeedItem? = null
        var expanded = false
        var upgradeTarget: MCUpgradeTo? = null
        var locked = false
        var metadata = CollectionMetadata(id, "")
        var nextPageToken: String? = null
        var featured: Boolean? = null
        var children: List<*>? = null
        var shareText: String? = null
        var shareType = ShareType.SINGLE
        var visible: Boolean = true
        /** The bundle's type name (PLAYLIST, SERIES, ...), as the bundle mappers give it. */
        var typeName = ""

        // The names the bundle mappers set these by.
        var playlistExpanded by this::expanded
        var collectionMetadata by this::metadata
        @set:JvmName("setIsFeatured")
        var isFeatured by this::featured
        @set:JvmName("setIsVisible")
        var isVisible by this::visible
        @set:JvmName("setIsLocked")
        var isLocked by this::locked
        /** The item the header's play button opens (the collection mapper's name). */
        var action by this::linkedItem
        /**
         * Returns the constructor id, the same one passed into metadata.
         */
        override fun getId() = id
        override fun getItemType() = VIEW_TYPE

        companion object {
                /**
                 * The view type is a hash of a fixed string, so every instance shares it. It must
                 * not collide with the other item types shown in the same adapter.
                 */
                @JvmField
                val VIEW_TYPE = Objects.hash("UICollectionHeaderItem")
        }
}
