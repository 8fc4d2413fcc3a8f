package app.collection

import app.imageload.collectionToSeeAllItems
import app.items2.BaseCollectionItem
import app.model.ItemPayload
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCCollectionLayout

/**
 * Hands [onMapped] the cards of the collection a fetch answered with [result]; a result with no
 * collection (an error) hands nothing. Every [layout] shows the collection's cards; their locks
 * follow the user's current plan.
 */
internal fun CollectionViewModel.mapToUiModels(
    result: Any?,
    layout: MCCollectionLayout,
    onMapped: (List<BaseCollectionItem>) -> Unit,
) {
    val collection = ((result as MCResult?)?.success as ItemPayload?)?.payload as MCCollection? ?: return
    onMapped(
        collectionToSeeAllItems(collection, uiModelMapperFactory.stringResources, uiModelMapperFactory.sessionUseCase.getPlanType())
            .filterIsInstance<BaseCollectionItem>()
    )
}
