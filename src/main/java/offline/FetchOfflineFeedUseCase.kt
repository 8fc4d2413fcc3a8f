/*
 * Builds the offline feed from the downloaded media ids. It waits 200 ms, gets the id set from the
 * download use case and has the content repository build a feed from it. If the result carries a
 * tag feed, that feed is stored in the in-memory feed map under its id. The repository result is
 * then returned unchanged, and resolveWith only delegates here.
 */
package offline

import app.talrezo.GetDownloadedMediaListUseCase
import app.model.ItemPayload
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.result.MCResult
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.usecase3.LoggingUseCase
import com.daltetia.android.domain.usecase.common.MCTagFeed
import kotlinx.coroutines.delay
import logging.Logger2

class FetchOfflineFeedUseCase(
    val offlineFeedRepository: ContentRepository,
    val getAllOfflineMediaUseCaseCF: GetDownloadedMediaListUseCase,
    val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
    logger: Logger2,
    errorReporting: CrashReporter
) : LoggingUseCase<Unit?, MCResult?>(logger, errorReporting) {

    suspend fun fetchOfflineFeed(): MCResult {
        delay(200)
        // The cast to Set throws ClassCastException if execute returns anything else; the String
        // element type is not checked.
        @Suppress("UNCHECKED_CAST")
        val list = getAllOfflineMediaUseCaseCF.execute(Unit) as Set<String>
        val feed = offlineFeedRepository.offlineFeed(list)

        ((feed.success as ItemPayload?)?.payload as MCTagFeed?)?.let {
            (inMemoryDataFeedRepository as AppInMemoryRepository).feeds.put(it.id, it)
        }

        return feed
    }

    override suspend fun resolveWith(params: Unit?): MCResult? = fetchOfflineFeed()

    override fun getKey(): String = "FetchOfflineFeedUseCaseCF"


}
