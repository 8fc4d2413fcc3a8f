package app.podcast2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCButton
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

import java.util.Objects

import app.feed.FeedItem

/**
 * premium is a var and may change after construction. The view type is Objects.hash of one string,
 * which is 31 plus that string's hashCode.
 */
class PodcastHeaderItem(
    @JvmField val id: String,
    val backgroundImage: String,
    val subtitle: String,
    val title: String,
    val description: String,
    val button: MCButton?,
    val locked: Boolean,
    val overrideShareTitle: String,
    val upgrade: MCUpgradeTo?,
    val collectionMetadata: CollectionMetadata,
    var premium: Boolean,
    val bundleTags: List<String>,
) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = Companion.viewType

    companion object {
        val viewType = Objects.hash("UIPodcastHeaderItem")
    }
}

/**
 * The form the podcast mapper builds it in; its fields match the constructor's by position: the
 * bundle's title is the title, its first web link the button, and its favourite flag stands
 * where the premium flag does.
 */
fun PodcastHeaderItem(
    id: String, image: String, subtitle: String, subtitle2: String, description: String, logo: MCButton?,
    isLocked: Boolean, shareText: String, upgradeTarget: MCUpgradeTo?, metadata: CollectionMetadata,
    isFeatured: Boolean, tags: Collection<String>,
) = PodcastHeaderItem(
    id = id, backgroundImage = image, subtitle = subtitle, title = subtitle2, description = description, button = logo,
    locked = isLocked, overrideShareTitle = shareText, upgrade = upgradeTarget, collectionMetadata = metadata,
    premium = isFeatured, bundleTags = tags.toList(),
)
