/*
 * Keeps offline content and user metrics in a key-value Preferences store, each kind under its own
 * key as a single JSON string. Moshi encodes and decodes each string through a wrapper type around
 * a map keyed by id, or around a list or set. Every add or remove reads the whole map, changes it
 * and writes the whole map back with storeStringImmediate. offlineFeed builds a tag feed from the
 * stored bundles and singles, keeping only those whose chapters are all in the given set of
 * downloaded media ids.
 */
package com.daltetia.android.data.local

import app.model.ItemPayload
import app.result.LoadSource
import app.result.MCResult
import app.store.ContentRepository
import com.daltetia.android.data.local.annotation.OfflineDataStore
import com.daltetia.android.data.local.preferences.Preferences
import com.daltetia.android.data.local.typeadapter.CollectionListJsonAdapter
import com.daltetia.android.data.local.typeadapter.DateJsonAdapter
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCCourseSession
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCEmptyResult
import com.daltetia.android.domain.usecase.common.MCFeature
import com.daltetia.android.domain.usecase.common.MCMixedResult
import com.daltetia.android.domain.usecase.common.MCPoster
import com.daltetia.android.domain.usecase.common.MCProducer
import com.daltetia.android.domain.usecase.common.MCQuickLink
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCTagFeed
import com.daltetia.android.domain.usecase.common.MCTopic
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import app.dispatchers.AppDispatchers
import com.daltetia.android.domain.usecase.common.MCBaseResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * The class has no in-memory cache, so every read parses JSON from preferences again.
 */
class PreferencesOfflineFeedRepository(
        private val logger: Logger2,
        @OfflineDataStore private val preferences: Preferences
) : ContentRepository {

    /**
     * Built once in init and shared by every adapter lookup in this class.
     */
    private val moshi: Moshi

    /**
     * Adapters added with add take priority over the reflective KotlinJsonAdapterFactory, which is
     * added last as the fallback.
     */
    init {
        val builder = Moshi.Builder()
        builder.add(DateJsonAdapter())
        // Items whose static type is MCBaseResult are written and read with a "__typename" field
        // that names the concrete subtype, so nested results come back as the right class; a label
        // missing from this list fails to decode.
        builder.add(CollectionListJsonAdapter())
        // Polymorphic content types, labelled by their class names
        builder.add(PolymorphicJsonAdapterFactory.of(MCBaseResult::class.java, "__typename")
                .withSubtype(MCBundle::class.java, "MCBundle")
                .withSubtype(MCQuickLink::class.java, "MCQuickLink")
                .withSubtype(MCFeature::class.java, "MCFeature")
                .withSubtype(MCProducer::class.java, "MCProducer")
                .withSubtype(MCPoster::class.java, "MCPoster")
                .withSubtype(MCSingle::class.java, "MCSingle")
                .withSubtype(MCCourseSession::class.java, "MCCourseSession")
                .withSubtype(MCCourse::class.java, "MCCourse")
                .withSubtype(MCTopic::class.java, "MCTopic")
                .withSubtype(MCEmptyResult::class.java, "MCEmptyResult"))
        builder.addLast(KotlinJsonAdapterFactory())
        moshi = builder.build()
    }

    /**
     * A blank or missing string yields an empty list, as does a decode that returns null or null
     * sounds.
     */
    override suspend fun fetchAmbientSounds(): List<MCAmbientSoundGroup> {
        val json = preferences.fetchString(KEY_AMBIENT_SOUNDS)
        logger.d(TAG, "fetchAmbientSounds json isEmpty: ${json.isEmpty()}")
        return if (json.isBlank())
            listOf()
        else
            moshi.adapter(LAmbientSounds::class.java).fromJson(json)?.sounds?.toList() ?: listOf()
    }

    /**
     * Duplicates that are equal are dropped by toSet, keeping first-seen order, so the logged size
     * can be smaller than the input list.
     */
    override suspend fun setAmbientSounds(sounds: List<MCAmbientSoundGroup>) {
        val json = moshi.adapter(LAmbientSounds::class.java).toJson(LAmbientSounds(sounds.toSet()))
        logger.d(TAG, "updateAmbientSoundsMap json isEmpty: ${json.isEmpty()}; list size: ${sounds.toSet().size}")
        preferences.storeStringImmediate(KEY_AMBIENT_SOUNDS, json)
    }

    /**
     * An existing collection with the same id is replaced, not merged.
     */
    override fun addCollection(item: MCCollection): MCResult {
        val map = fetchCollectionsMap().toMutableMap()
        map[item.id] = item
        updateCollectionsMap(map)
        return MCResult(true)
    }

    /**
     * Returns MCResult(false) and stores nothing for any type other than MCDaily, MCSingle or
     * MCBundle.
     */
    override fun addItem(item: Any): MCResult {

        return when (item) {
            is MCDaily -> {
                addDaily(item)
                // A daily's meditation and moment are also stored as singles, so getSingle and the
                // offline Singles collection can find them.
                item.meditation?.let { addSingle(it) }
                item.moment?.let { addSingle(it) }
                MCResult(true)
            }
            is MCSingle -> {
                logger.d(TAG, "addSingle - ${item.title}")
                addSingle(item)
                MCResult(true)
            }
            is MCBundle -> {
                addBundle(item)
                MCResult(true)
            }
            else -> MCResult(false)
        }
    }

    /**
     * The whole stored list is overwritten, not appended to.
     */
    override fun addUserDailyMetrics(item: List<MCUserDailyMetrics>): MCResult {

        val json = moshi.adapter(LUserDailyMetrics::class.java).toJson(LUserDailyMetrics(item))
        logger.d(TAG, "addUserDailyMetrics json isEmpty: ${json.isEmpty()}")
        preferences.storeStringImmediate(KEY_USER_DAILY_METRICS, json)
        return MCResult(true)
    }

    override fun addUserMetrics(item: MCUserMetrics): MCResult {
        val json = moshi.adapter(LUserMetrics::class.java).toJson(LUserMetrics(item))
        logger.d(TAG, "addUserMetrics json isEmpty: ${json.isEmpty()}")
        preferences.storeStringImmediate(KEY_USER_METRICS, json)
        return MCResult(true)
    }

    /**
     * Wipes every key in this preferences store, including metrics and ambient sounds, not only
     * the content maps.
     */
    override fun clear() {
        preferences.clear()
    }

    override fun getCollection(id: String): MCCollection? {
        return fetchCollectionsMap()[id]
    }

    override fun getDaily(id: String): MCDaily? {
        return fetchDaily(id)
    }

    override fun getSingle(id: String): MCSingle? {
        return fetchSingle(id)
    }

    /**
     * The payload holds null when the id is absent, and the result is still marked as coming from
     * the cache.
     */
    override fun getBundle(id: String): MCResult {

        return MCResult(ItemPayload(fetchBundle(id), null), type = LoadSource.CACHE)
    }

    /**
     * Blank stored JSON means no metrics were saved and gives null.
     */
    override fun getUserMetrics(): MCUserMetrics? {

        val json = preferences.fetchString(KEY_USER_METRICS)
        logger.d(TAG, "getUserMetrics json isEmpty: ${json.isEmpty()}")
        return if (json.isBlank())
            null
        else
            moshi.adapter(LUserMetrics::class.java).fromJson(json)?.metrics
    }

    fun getUserDailyMetrics(): List<MCUserDailyMetrics>? {

        val json = preferences.fetchString(KEY_USER_DAILY_METRICS)
        logger.d(TAG, "getUserDailyMetrics json isEmpty: ${json.isEmpty()}")
        return if (json.isBlank())
            null
        else
            moshi.adapter(LUserDailyMetrics::class.java).fromJson(json)?.metrics
    }

    /**
     * Runs on the background dispatcher because getFeed does several preference reads and full
     * JSON decodes.
     */
    override suspend fun offlineFeed(offlineMediaIds: Set<String>): MCResult {

        return withContext(AppDispatchers.background.value) {

            MCResult(ItemPayload(getFeed(offlineMediaIds), null), type = LoadSource.CACHE)
        }
    }

    /**
     * Bundles are checked only when no single has this id, because the || short-circuits, so at
     * most one kind is removed.
     */
    suspend fun removeItem(id: String): MCResult {
        val isRemoved = removeSingle(id) || removeBundle(id)
        return MCResult(isRemoved)
    }

    private fun addBundle(item: MCBundle) {

        val map = fetchBundlesMap().toMutableMap()
        map[item.id] = item

        updateBundlesMap(map)
    }

    private fun addDaily(item: MCDaily) {

        val map = fetchDailyMap().toMutableMap()
        map[item.id] = item

        updateDailyMap(map)
    }

    private fun addSingle(item: MCSingle) {

        val map = fetchSinglesMap().toMutableMap()
        map[item.id] = item

        updateSinglesMap(map)
    }

    /**
     * Decodes the whole bundles map just to look up one id.
     */
    private fun fetchBundle(id: String): MCBundle? {

        val map = fetchBundlesMap()

        return map[id]
    }

    private fun fetchBundlesMap(): Map<String, MCBundle> {

        val json = preferences.fetchString(KEY_BUNDLES)
        logger.d(TAG, "fetchBundlesMap json isEmpty: ${json.isEmpty()}")
        // Blank JSON gives an empty map, so the first add starts from nothing.
        return if (json.isBlank())
            emptyMap()
        else
            moshi.adapter(LBundles::class.java).fromJson(json)?.map ?: emptyMap()
    }

    /**
     * Same decode pattern as the other fetch methods, with blank or null results giving an empty
     * map.
     */
    private fun fetchCollectionsMap(): Map<String, MCCollection> {

        val json = preferences.fetchString(KEY_COLLECTIONS)
        logger.d(TAG, "fetchCollectionsMap json isEmpty: ${json.isEmpty()}")
        return if (json.isBlank()) emptyMap() else moshi.adapter(LCollections::class.java).fromJson(json)?.map ?: emptyMap()
    }

    private fun fetchDaily(id: String): MCDaily? {

        val map = fetchDailyMap()

        return map[id]
    }

    /**
     * Keyed by the daily's id, as written by addDaily.
     */
    private fun fetchDailyMap(): Map<String, MCDaily> {

        val json = preferences.fetchString(KEY_DAILY)
        logger.d(TAG, "fetchDailyMap json isEmpty: ${json.isEmpty()}")
        return if (json.isBlank())
            emptyMap()
        else
            moshi.adapter(LDailys::class.java).fromJson(json)?.map ?: emptyMap()
    }

    private fun fetchSingle(id: String): MCSingle? {

        val map = fetchSinglesMap()

        return map[id]
    }

    /**
     * Also holds the meditation and moment singles taken from dailies in addItem.
     */
    private fun fetchSinglesMap(): Map<String, MCSingle> {

        val json = preferences.fetchString(KEY_SINGLES)
        logger.d(TAG, "fetchSinglesMap json isEmpty: ${json.isEmpty()}")
        return if (json.isBlank())
            emptyMap()
        else
            moshi.adapter(LSingles::class.java).fromJson(json)?.map ?: emptyMap()
    }

    /**
     * Builds up to three collections in a fixed order: Programs, Playlists, Singles; an empty
     * group is left out, so the result can be empty.
     */
    private fun getCollections(offlineMediaIds: Set<String>): List<MCCollection> {

        val items = mutableListOf<MCCollection>()

        val bundles = fetchBundlesMap()

        // Every bundle type other than PLAYLIST counts as a program.
        val programs = bundles.filterValues { it.type != MCBundleType.PLAYLIST }
        val offlinePrograms = programs.values.filter { bundle ->

            val bundleResults = bundle.results.flatMap { it.results.items }

            // Only MCSingle entries inside the bundle's results are checked; other result types do
            // not affect the test.
            val singleVariants = bundleResults.filterIsInstance<MCSingle>().flatMap { it.variants }

            val chapters = singleVariants.flatMap { it.chapters }
            // all is true on an empty list, so a bundle with no single chapters counts as offline;
            // for chapters a and b, offline ids {a} exclude the bundle, while {a, b, c} include
            // it.
            chapters.all { offlineMediaIds.contains(it.id) }
        }

        if (offlinePrograms.isNotEmpty()) {
            items.add(MCCollection(
                    id = "offline-library/bundles",
                    title = "Programs",
                    layout = MCCollectionLayout.SCROLL,
                    results = MCMixedResult(items = offlinePrograms.toList())
            ))
        }

        val playlists = bundles.filterValues { it.type == MCBundleType.PLAYLIST }
        val offlinePlaylists = playlists.values.filter { bundle ->

            val bundleResults = bundle.results.flatMap { it.results.items }

            val singleVariants = bundleResults.filterIsInstance<MCSingle>().flatMap { it.variants }

            val chapters = singleVariants.flatMap { it.chapters }
            chapters.all { offlineMediaIds.contains(it.id) }
        }

        if (offlinePlaylists.isNotEmpty()) {
            items.add(MCCollection(
                    id = "offline-library/playlists",
                    title = "Playlists",
                    layout = MCCollectionLayout.SCROLL,
                    results = MCMixedResult(items = offlinePlaylists.toList())
            ))
        }

        // Singles are tested directly through their variants' chapters, with the same
        // all-or-nothing rule and the same empty case as bundles.
        val singles = fetchSinglesMap()
        val offlineSingles = singles.values.filter { single ->

            val chapters = single.variants.flatMap { it.chapters }
            chapters.all { offlineMediaIds.contains(it.id) }
        }

        // Singles use CHECK_LIST layout, while programs and playlists use SCROLL.
        if (offlineSingles.isNotEmpty()) {
            items.add(MCCollection(
                    id = "offline-library/singles",
                    title = "Singles",
                    layout = MCCollectionLayout.CHECK_LIST,
                    results = MCMixedResult(items = offlineSingles.toList())
            ))
        }

        return items
    }

    /**
     * The feed's id, title and subtitle are fixed; only the collections depend on what is
     * downloaded.
     */
    private fun getFeed(offlineMediaIds: Set<String>): MCTagFeed {

        val feed = MCTagFeed(
                id = "offline-library",
                title = "Offline Library",
                subtitle = "Download anything to be playable without an internet connection.",
                collections = getCollections(offlineMediaIds)
        )
        return feed
    }

    /**
     * Unlike removeSingle, this rewrites the bundles key even when the id was absent, storing the
     * same map again.
     */
    private fun removeBundle(id: String): Boolean {

        val map = fetchBundlesMap().toMutableMap()
        val removed = map.remove(id)

        updateBundlesMap(map)

        return removed != null
    }

    /**
     * Writes back only when an entry was actually removed.
     */
    private fun removeDaily(id: String): Boolean {

        val map = fetchDailyMap().toMutableMap()
        val removed = map.remove(id)

        if (removed != null) updateDailyMap(map)

        return removed != null
    }

    private fun removeSingle(id: String): Boolean {

        val map = fetchSinglesMap().toMutableMap()
        val removed = map.remove(id)

        // Skipping the write when nothing was removed leaves the stored string untouched.
        if (removed != null) updateSinglesMap(map)

        return removed != null
    }

    /**
     * Replaces the stored bundles JSON in full with the given map.
     */
    private fun updateBundlesMap(map: Map<String, MCBundle>) {

        val json = moshi.adapter(LBundles::class.java).toJson(LBundles(map))
        logger.d(TAG, "updateBundle json isEmpty: ${json.isEmpty()}; map size: ${map.size}")
        preferences.storeStringImmediate(KEY_BUNDLES, json)
    }

    private fun updateCollectionsMap(map: Map<String, MCCollection>) {

        val json = moshi.adapter(LCollections::class.java).toJson(LCollections(map))
        logger.d(TAG, "updateCollectionsMap json isEmpty: ${json.isEmpty()}; map size: ${map.size}")
        preferences.storeStringImmediate(KEY_COLLECTIONS, json)
    }

    private fun updateDailyMap(map: Map<String, MCDaily>) {

        val json = moshi.adapter(LDailys::class.java).toJson(LDailys(map))
        logger.d(TAG, "updateDailyMap json isEmpty: ${json.isEmpty()}; map size: ${map.size}")
        preferences.storeStringImmediate(KEY_DAILY, json)
    }

    private fun updateSinglesMap(map: Map<String, MCSingle>) {

        val json = moshi.adapter(LSingles::class.java).toJson(LSingles(map))
        logger.d(TAG, "updateSinglesMap json isEmpty: ${json.isEmpty()}; map size: ${map.size}")
        preferences.storeStringImmediate(KEY_SINGLES, json)
    }

    /**
     * Preference keys under which each JSON string is stored; renaming one leaves data saved under
     * the old key unread.
     */
    companion object {
        /**
         * this here is the companion object, so the hash suffix is the same for every repository
         * instance in the process.
         */
        val TAG = PreferencesOfflineFeedRepository::class.java.simpleName + "-${System.identityHashCode(this)}"

        const val KEY_AMBIENT_SOUNDS: String = "ambient_sounds"
        const val KEY_BUNDLES: String = "bundles"
        const val KEY_COLLECTIONS: String = "collections"
        const val KEY_DAILY: String = "daily"
        const val KEY_SINGLES: String = "singles"
        const val KEY_USER_DAILY_METRICS: String = "user_daily_metrics"
        const val KEY_USER_METRICS: String = "user_metrics"
    }
}
