package app.collection

import app.feed.FeedItem
import app.home.MainViewModel
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import sections.SectionData
import state.ErrorState

/**
 * Hands [onMapped] the rows of the collection a fetch answered with [result], as the collection
 * page mapper lays them out in [layout] (UNKNOWN: the collection's own): its header, then its
 * cards; the page's title becomes the collection's. A result with no collection (an error) shows
 * the error and hands nothing.
 */
internal fun CollectionViewModel.mapToUiModels(
    result: Any?,
    layout: MCCollectionLayout,
    onMapped: (List<FeedItem>) -> Unit,
) {
    val state = uiModelMapperFactory.create(layout, SectionData::class.java).fromDomain(result)
    val section = state.data as SectionData?
    if (section == null) {
        (masterCommListener as MainViewModel?)?.showError(state.error?.let { ErrorState(it.message) })
        return
    }
    title = section.title
    onMapped(section.items.filterIsInstance<FeedItem>())
}
