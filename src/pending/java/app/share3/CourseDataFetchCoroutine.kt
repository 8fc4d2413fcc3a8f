/*
 * Suspends while the course use case runs for itemId, then maps the outcome to an upgrade-offer UI
 * state. When that state has data, it queues a cache entry under key holding the card's items and
 * a collection of itemId and the upgrade target. The callback then gets the mapped error, or null.
 */
package app.share3

import cache.CacheEntry
import app.activity.ContentCollection
import app.course.items.UpgradeOffer
import uistate.ErrorState
import usecases.execute

internal suspend fun courseDataFetchCoroutine(
    viewModel: ShareModalViewModel,
    itemId: String,
    key: String,
    callback: (ErrorState?) -> Unit
) {
    val courseDone = viewModel.fetchCourseUseCase.execute(itemId)

    viewModel.logger.log(
        viewModel.TAG,
        "onNext: course data fetched"
    )
    // Mapped course data
    val state = viewModel.uiModelMapperFactory.create(
        null,
        UpgradeOffer::class.java
    ).fromDomain(
        courseDone
    )
    state.data?.let { card ->
        val contentResponse = CacheEntry(
            key, card.items,
            ContentCollection(
                id = itemId,
                metadata = card.upgradeTo
            )
        )
        viewModel.pendingItems.add(contentResponse)
    }
    callback(state.error)
}
