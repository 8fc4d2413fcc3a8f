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
