/*
 * Holds feed, daily, collection and session data in memory for the in-memory data-feed contract.
 * findSingle and findDaily search these stores in a fixed order and return the first match by id.
 * setSession stores home data and publishes it as an MCResult, and clear resets every store and
 * sessionFlow to empty or null.
 */
package app.repository

import app.store.InMemoryDataFeedRepository
import com.daltetia.android.domain.usecase.common.MCAmbientSound
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCSignedUrl
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCTagFeed
import logging.Logger2
import app.model.ItemPayload
import app.result.MCResult
import app.home2.HomeData
import kotlinx.coroutines.flow.MutableStateFlow
import publisher.EventPublisher

class AppInMemoryRepository(private val logger: Logger2) : InMemoryDataFeedRepository {

    val feeds = mutableMapOf<String, MCTagFeed>()
    private val singleCache = mutableMapOf<String, MCSingle>()
    private val dailyCache = mutableMapOf<String, MCDaily>()
    private val collectionCache = mutableMapOf<String, MCCollection>()
    var currentDaily: MCDaily? = null
    var signedUrl: MCSignedUrl? = null
    @JvmField var session: HomeData? = null

    override val sessionFlow = MutableStateFlow<MCAmbientSound?>(null)
    private val sessionEvents = EventPublisher.create<MCResult>()

    override fun findSingle(id: String): MCSingle? {
        var single = singleCache[id]
        if (single == null) {
            // When the key is absent, the search falls back in this order: items in the related
            // collections of cached singles, currentDaily's moment, cached collections, then every
            // feed's collections. An item whose id matches but is not an MCSingle fails the as?
            // cast, and the search moves on.
            single =
                singleCache.values.flatMap { it.relatedCollections }
                    .firstNotNullOfOrNull { item -> item.results.items.find { it.id == id } as? MCSingle }
        }
        if (single == null) {
            // Compares the daily's own id, so looking up a daily's id returns that daily's moment.
            single = currentDaily?.takeIf { it.id == id }?.moment
        }
        if (single == null) {
            single = collectionCache.values
                .firstNotNullOfOrNull { item -> item.results.items.find { it.id == id } as? MCSingle }
        }
        if (single == null) {
            single =
                feeds.values.flatMap { it.collections }
                    .firstNotNullOfOrNull { item -> item.results.items.find { it.id == id } as? MCSingle }
        }
        return single
    }

    override fun findDaily(id: String): MCDaily? {
        return dailyCache[id] ?: currentDaily?.takeIf { it.id == id }
    }

    fun setSession(session: HomeData?) {
        this.session = session
        logger.log(TAG, "session set to: $session")
        // A null session is stored and logged, but nothing is published.
        session?.let {
            sessionEvents.publish(MCResult(ItemPayload(it, null)))
        }
    }

    override fun clear() {
        feeds.clear()
        singleCache.clear()
        dailyCache.clear()
        collectionCache.clear()
        currentDaily = null
        signedUrl = null
        session = null
        sessionFlow.value = null
    }

    companion object {
        private const val TAG = "AppInMemoryRepository"
    }
}
