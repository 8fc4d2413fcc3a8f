/*
 * Keeps widget data as Gson JSON strings in a Preferences store: a daily map, a daily quote, a map
 * from widget id to size, and cell sizes for each WidgetDimensions value. The daily map and quote
 * are loaded lazily: a call that finds its state flow still null reads preferences and puts the
 * result in the flow, and the setters write JSON at once before updating the flow. The size map
 * has a mutable in-memory cache that is filled on first need; each update changes the cache and
 * then writes the whole map back. Cell sizes are not cached and are read or written on every call.
 */
package com.daltetia.android.data.local

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.daltetia.android.data.local.annotation.LocalStore
import com.daltetia.android.data.local.mapper.LQuoteMapper
import com.daltetia.android.data.local.mapper.LWidgetSingleMapper
import com.daltetia.android.data.local.model.LQuote
import com.daltetia.android.data.local.model.LWidgetSingle
import com.daltetia.android.data.local.preferences.Preferences
import com.daltetia.android.domain.usecase.common.MCQuote
import com.daltetia.android.domain.usecase.common.MCWidgetDailyItem
import app.store.WidgetStore
import app.enums.TimeOfDay
import logging.Logger2
import app.widget.WidgetDimensions
import flow.PayloadChunk
import flow.StateFlowFactory
import kotlinx.coroutines.flow.first as awaitFirst

/**
 * Implements WidgetStore over one Preferences instance, storing each value under a fixed key or
 * under a key built from a WidgetDimensions value.
 */
class PreferencesWidgetRepository
constructor(
    @LocalStore private val preferences: Preferences,
    private val logger: Logger2
) : WidgetStore {

    companion object {
        /**
         * keys used to store in preferences
         */

        //actual key = type + KEY_CELL_DIMEN_STUB
        private const val KEY_CELL_DIMEN_STUB = "_cell_dimen"

        /**
         * These three fixed keys are the only ones clear() blanks, so clear() leaves the
         * cell-dimension keys untouched.
         */
        private const val KEY_DAILY_MAP: String = "daily_map"
        private const val KEY_DAILY_QUOTE: String = "daily_quote"
        private const val KEY_WIDGETS_SIZE_MAP: String = "widgets_size_map"
    }

    // The identityHashCode suffix separates log lines from different instances, each of which has
    // its own flows and size cache.
    private val TAG = "PreferencesWidgetRepository-${System.identityHashCode(this)}"

    private val gson = GsonBuilder().create()

    /**
     * Holds the quote of the day.
     * Starts as null and is filled from preferences on first access or by the setter.
     */
    private val dailyQuoteFlow =
        StateFlowFactory.create<MCQuote?>(null)

    // Null means the map is not loaded yet, and dailyMap() reloads from preferences while it stays
    // null.
    private val dailyMapFlow =
        StateFlowFactory.create<Map<TimeOfDay, MCWidgetDailyItem>?>(null)

   // Null means not loaded; clear() sets it back to null, so the next read reloads it from
   // preferences.
   private var widgetsSizeMapInMemory: MutableMap<Int, String>? = null

    private fun getDailyMap(): Map<TimeOfDay, MCWidgetDailyItem>? {
        val json = preferences.fetchString(KEY_DAILY_MAP)
        logger.debug(TAG, "getDailyMap json: $json")
        try {
            val type = object : TypeToken<Map<TimeOfDay, LWidgetSingle>>() {}.type
            // A missing or blank string makes fromJson return null, which becomes an empty map;
            // malformed JSON throws and the catch returns null.
            val map: Map<TimeOfDay, LWidgetSingle> = gson.fromJson(json, type) ?: mapOf()
            val resultMap = map.mapValues { LWidgetSingleMapper().toDomain(it.value) }
            logger.debug(TAG, "getDailyMap map: $resultMap")
            return resultMap
        } catch (e: Exception) {
            logger.error(TAG, "exception in getDailyMap map: ", e)
            return null
        }
    }

    private fun getDailyQuote(): MCQuote? {
        val json = preferences.fetchString(KEY_DAILY_QUOTE)
        logger.debug(TAG, "getDailyQuote json: $json")
        try {
            val result = gson.fromJson(json, LQuote::class.java)
            return LQuoteMapper().toDomain(result)
        } catch (e: Exception) {
            logger.error(TAG, "exception in getDailyQuote map: ", e)
            return null
        }
    }

    private fun refreshWidgetsSizeMap() {
        // The load runs only while the cache is null, and later calls reuse the in-memory map
        // without reading preferences.
        if (widgetsSizeMapInMemory == null) {
            val json = preferences.fetchString(KEY_WIDGETS_SIZE_MAP)
            logger.debug(TAG, "refreshWidgetsSizeMap json: $json")
            val type = object : TypeToken<Map<Int, String>>() {}.type
            // A blank stored string gives null here, which becomes an empty mutable map.
            val widgetsMetaInfoMap: Map<Int, String>? = gson.fromJson(json, type)
            widgetsSizeMapInMemory = (widgetsMetaInfoMap ?: mapOf()).toMutableMap()
        }
    }

    private fun storeWidgetsSizeMap() {
        // Nothing is written while the cache is null, for example right after clear().
        widgetsSizeMapInMemory?.let { map ->
            val type = object : TypeToken<Map<Int, String>>() {}.type
            val json = gson.toJson(map, type)
            logger.debug(TAG, "storeWidgetsSizeMap json: $json")
            preferences.storeStringImmediate(KEY_WIDGETS_SIZE_MAP, json)
        }
    }

    // Blank strings read back as absent through Gson. The in-memory flows are left as they are,
    // and the in-memory size map is dropped so it is reloaded from preferences.
    override fun clear() {
        preferences.storeStringImmediate(KEY_DAILY_QUOTE, "")
        preferences.storeStringImmediate(KEY_DAILY_MAP, "")
        preferences.storeStringImmediate(KEY_WIDGETS_SIZE_MAP, "")
        widgetsSizeMapInMemory = null
    }

    // Returns the flow itself. If its current value is null, one load from preferences runs first:
    // a first call with nothing stored sets an empty map, and later calls skip the load.
    override suspend fun dailyMap(): PayloadChunk {
        return dailyMapFlow.apply {
            if (awaitFirst() == null) {
                value = getDailyMap()
            }
        }
    }

    override suspend fun dailyQuote(): PayloadChunk {
        return dailyQuoteFlow.apply {
            if (awaitFirst() == null) {
                value = getDailyQuote()
            }
        }
    }

    // For example, a type whose string form is X reads the key "X_cell_dimen", and a blank or
    // missing value returns null.
    override suspend fun getWidgetCellDimensions(type: WidgetDimensions): Pair<Double, Double>? {
        val key = "$type$KEY_CELL_DIMEN_STUB"
        val json = preferences.fetchString(key)
        logger.debug(TAG, "getWidgetCellDimensions json: $json; key: $key")
        val typeResolver = object : TypeToken<Pair<Double, Double>>() {}.type
        return gson.fromJson<Pair<Double, Double>?>(json, typeResolver)
    }

    // Returns the cache object itself, typed as a read-only Map.
    override fun getWidgetsSizeMap(): Map<Int, String> {
        refreshWidgetsSizeMap()
        return (widgetsSizeMapInMemory ?: mapOf())
    }

    override suspend fun setDailyMap(map: Map<TimeOfDay, MCWidgetDailyItem>) {
        val type = object : TypeToken<Map<TimeOfDay, LWidgetSingle>>() {}.type
        val mapToStore: Map<TimeOfDay, LWidgetSingle> = map.mapValues { LWidgetSingleMapper().fromDomain(it.value) }
        val json = gson.toJson(mapToStore, type)
        logger.debug(TAG, "setDailyMap json: $json")
        // Preferences are written before the flow is set, so a later reload matches what the flow
        // holds.
        preferences.storeStringImmediate(KEY_DAILY_MAP, json)
        dailyMapFlow.value = map

    }

    override suspend fun setDailyQuote(quote: MCQuote) {
        val json = gson.toJson(LQuoteMapper().fromDomain(quote))
        logger.debug(TAG, "setDailyQuote json: $json")
        preferences.storeStringImmediate(KEY_DAILY_QUOTE, json)
        dailyQuoteFlow.value = quote
    }

    // A null value is stored as an empty string, which getWidgetCellDimensions reads back as null.
    override suspend fun setWidgetCellDimensions(type: WidgetDimensions, dimensions: Pair<Double, Double>?) {
        val key = "$type$KEY_CELL_DIMEN_STUB"
        logger.debug(TAG, "setWidgetCellDimensions type: $type; dimensions: $dimensions; key: $key")
        if (dimensions != null) {
            val typeResolver = object : TypeToken<Pair<Double, Double>>() {}.type
            val json = gson.toJson(dimensions, typeResolver)
            preferences.storeStringImmediate(key, json)
        } else {
            preferences.storeStringImmediate(key, "")
        }

    }

    override fun updateWidgetSize(id: Int, size: String) {
        // The cache is loaded first so that put lands in a real map; on a null cache the safe call
        // would skip it.
        refreshWidgetsSizeMap()
        widgetsSizeMapInMemory?.put(id, size)
        storeWidgetsSizeMap()
    }

    override fun updateWidgetsSizeMap(updatedMap: Map<Int, String>) {
        // The argument is copied into a new mutable map, so later changes to the caller's map do
        // not reach the cache.
        widgetsSizeMapInMemory = updatedMap.toMutableMap()
        storeWidgetsSizeMap()
    }
}
