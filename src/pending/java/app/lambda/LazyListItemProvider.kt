/*
 * Adapts an item list and a key factory to the lazy-list item provider interface. The list
 * supplies the item count and content types. Keys come from the factory first, and index lookup
 * uses only the factory. renderItem opens a restart group for each item and registers a
 * RenderItemUpdate, so that item can be re-rendered with the same index, key and flags.
 */
package app.lambda

import app.lazylayout.ItemContentFactory
import app.lazylayout.LazyListItemProviderBase
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.RecomposeScopeImpl
import app.shared.NestedItemContent
import app.util.CoreUtils

internal class LazyListItemProvider(
    val state: LazyListState,
    val itemList: UtilityExtensions,
    val intervals: ForYouCarouselListener,
    val itemContentFactory: ItemContentFactory
) :
    LazyListItemProviderBase {
    override val itemCount: Int
        get() = itemList.items().currentList.size

    // Falls back to the list's own key when the factory has none for this index.
    override fun getKey(index: Int): Any =
        itemContentFactory.getKey(index)
            ?: itemList.keyAt(index)

    override fun getIndex(key: Any): Int =
        itemContentFactory.getIndex(key)

    override fun getContentType(index: Int): Any? =
        itemList.contentTypeAt(index)

    override fun renderItem(index: Int, key: Any, composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-462424778)
        val itemContent = CoreUtils.composableLambda(composerImpl, -824725566, NestedItemContent(index, 1, this))
        // Example: flags 2 gives 2 shl 3 = 16, 16 and 112 = 16, then 16 or 3592 = 3608. Only bits
        // of flags that land inside the 112 mask survive.
        com.bumptech.glide.d_2.g(key, index, state.pinnedItems, itemContent, composerImpl, (flags shl 3) and 112 or 3592)
        var scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
        if (scope != null) {
            // Set only when endRestartGroup returns a scope; the update rebuilds this item from
            // the same index, key and flags.
            scope.updateScope = RenderItemUpdate(this, index, key, flags, 0)
        }
    }

    /**
     * Two providers with equal item lists are equal even when state, intervals or factory differ;
     * hashCode uses itemList alone to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false
        return itemList == other.itemList
    }

    override fun hashCode(): Int {
        return itemList.hashCode()
    }
}
