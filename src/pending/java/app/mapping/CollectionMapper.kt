/*
 * Turns a domain model into a list-holder for display, with the shape chosen by `mode`. Mode 0
 * casts the input to `MCCollection` and wraps its built items in a `TypedHolder`. Mode 1 turns an
 * `MCCollection` into see-all items. Any other mode casts the input to `MCTagFeed` and builds a
 * tag header followed by the feed's collections inside a `ContentSourceHolder`. `planType` is
 * passed to every item builder. An input of the wrong type for the mode throws
 * `ClassCastException`.
 */
package app.mapping

import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCTagFeed
import content.ContentSource
import app.items2.HeaderItem
import app.items2.TypedHolder
import app.mapper.BaseMapper
import app.wrap.StringResources
import tagfeed.ContentSourceHolder
import tagfeed.TagHeaderItem
import app.imageload.buildCollectionItems
import app.imageload.collectionToSeeAllItems
import app.imageload.collectionsToItems
import app.state.EmptyUiState
import horizontal.HorizontalFeedTypes

class CollectionMapper(
    stringResources: StringResources,
    @JvmField val planType: MCPlanType?,
    @JvmField val mode: Int
) : BaseMapper<Any?, Any?>(stringResources) {
    override fun map(domainModel: Any?): Any? {

        val result = when (mode) {
            0 -> {
                val data = domainModel as MCCollection
                // Mode 0 returns straight out of `map` instead of going through `result`; the
                // value reaching the caller is the same.
                return (buildCollectionItems(data, stringResources, planType = planType)
                    .also {
                        // Only items of type `HorizontalFeedTypes` are changed; other built items
                        // keep their own `showAll` value.
                        it.filterIsInstance<HorizontalFeedTypes>()
                            .forEach { item ->
                                item.showAll = true
                            }
                    }).let { list -> TypedHolder(data.title, list) }
            }
            1 -> {
                val homeItems = collectionToSeeAllItems(
                    domainModel as MCCollection, stringResources = stringResources, planType = planType
                )
                homeItems
            }
            else -> {
                val tag = domainModel as MCTagFeed
                val list = ArrayList<Any>()

                // The header is added before the collections, so it always sits at index 0 of the
                // list.
                val topCards = TagHeaderItem(
                    tag.tag.id,
                    tag.tag.title,
                    tag.tag.subTitle,
                    tag.tag.description,
                    tag.tag.fullWidthHalfHeightCoverImage.url,
                    tag.tag.color
                )

                list.add(topCards)

                val collections = tag.collections.collectionsToItems(
                    stringResources = stringResources,
                    contentSource = ContentSource.SINGLE,
                    planType = planType
                )
                // Only the first collection gets a divider.
                (collections.getOrNull(0) as? HeaderItem)?.showDivider = true
                list.addAll(collections)

                ContentSourceHolder(
                    tag.title,
                    list
                )
            }
        }
        return result
    }

    /**
     * Every call returns a new `EmptyUiState` with default values.
     */
    override fun emptyState(): EmptyUiState {
        return EmptyUiState()
    }
}
