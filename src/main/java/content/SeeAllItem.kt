/*
 * A collection item that always spans the full row and reports its own view type. Most of its
 * constructor values go straight to BaseCollectionItem, while a few extra flags and labels stay on
 * this class as its own properties.
 */
package content

import app.feed.items.ConnectionFragmentFactory
import app.items2.BaseCollectionItem
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import app.feed.SpanSize
import app.model3.Playback
import java.util.Objects

open class SeeAllItem(
  id: String,
  image: String,
  title: String,
  duration: String,
  index: Int,
  selected: Boolean,
  author: String,
  fresh: Boolean,
  collectionMetadata: CollectionMetadata,
  type: String,
  playback: Playback?,
  deeplink: String,
  isOffline: Boolean = false,
  val isNew: Boolean = true,
  val isFeatured: Boolean = false,
  val isPlayable: Boolean = true,
  upgradeTo: MCUpgradeTo?,
  showBadge: Boolean,
  subtitle: String?,
  val webLink: String = "",
  tags: List<String>,
  val variantLabel: String,
  val subtitle2: String?,
  val isDownloadable: Boolean = false,
) : BaseCollectionItem(
  id,
  image,
  title,
  duration,
  index,
  selected,
  author,
  fresh,
  collectionMetadata,
  type,
  deeplink,
  isOffline,
  upgradeTo,
  playback,
  showBadge,
  subtitle,
  tags,
  ) {

  /**
   * Being final, subclasses cannot change the full-width span.
   */
  final override fun getSize(): SpanSize = SpanSize.FULL

  /**
   * Adapters use this value to pick the layout for this item.
   */
  override fun getViewType(): Int = SEE_ALL_ITEM_ID

  companion object {
    /**
     * Objects.hash of one value is 31 plus the string's hashCode, so the id is the same on every
     * run.
     */
    val SEE_ALL_ITEM_ID = Objects.hash("UISeeAllItem")
    /**
     * The item's companion, from which the adapters read its view type.
     */
    internal val DEFAULT_PAGING = ConnectionFragmentFactory(20, 0)
  }
}
