package items

import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * An item of a bundle (course, challenge or teacher bundle) listed in a collection; [bundle] is the
 * bundle it belongs to.
 */
class UIBundleItem(
    private val id: String,
    val bundle: CollectionMetadata,
    val bundleType: MCBundleType?,
    val slug: String,
    val upgradeTo: MCUpgradeTo?
) : FeedItem() {

    override fun getId(): String = id

    fun itemId(): String = id
}
