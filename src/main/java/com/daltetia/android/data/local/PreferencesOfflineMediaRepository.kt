/*
 * Keeps downloaded media ids as one Gson-encoded JSON string under KEY_DOWNLOADED_MEDIA_IDS.
 * Queries decode it each time; changes decode it, edit the set in memory, and store the whole set
 * back.
 */
package com.daltetia.android.data.local

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.daltetia.android.data.local.annotation.OfflineMediaIdsStore
import com.daltetia.android.data.local.preferences.Preferences
import logging.Logger2 as Logger
import logging.Logger2 as DefaultLogger
import app.store.MediaDownloadStore

class PreferencesOfflineMediaRepository(
    @param:OfflineMediaIdsStore private val preferences: Preferences,
    private val logger: Logger,
) : MediaDownloadStore {
    private val TAG = "PreferencesTalreZoRepository-${System.identityHashCode(this)}"
    private val gson: Gson = GsonBuilder().create()

    companion object {
        const val KEY_DOWNLOADED_MEDIA_IDS = "downloaded_media_ids"
    }

    override fun clear() {
        preferences.clear()
    }

    /**
     * A missing or unreadable value, including one Gson decodes to null, ends in the catch and
     * reads as an empty set.
     */
    override fun getDownloadedMediaList(): Set<String> = try {
        val json = preferences.fetchString(KEY_DOWNLOADED_MEDIA_IDS)
        (logger as DefaultLogger).log(TAG, "getDownloadedMediaList json: $json")
        // The anonymous TypeToken subclass keeps the Set<String> type argument, which a plain
        // class literal would lose.
        val type = object : TypeToken<Set<String>>() {}.type
        gson.fromJson<Set<String>>(json, type)!!
    } catch (e: Exception) {
        emptySet()
    }

    override fun isMediaDownloaded(id: String): Boolean = getDownloadedMediaList().contains(id)

    override fun onDownloadedMediaDeleted(ids: Set<String>) {
        // Ids not in the set are ignored; stored ["a","b"] minus {"b","c"} is stored as ["a"].
        val newSet = getDownloadedMediaList().toMutableSet().apply {
            removeAll(ids)
        }
        val json = gson.toJson(newSet)
        (logger as DefaultLogger).log(TAG, "onDownloadedMediaDeleted - deleted: $ids; new json: $json")
        preferences.storeStringImmediate(KEY_DOWNLOADED_MEDIA_IDS, json)
    }

    override fun onNewMediaDownloaded(id: String) {
        // Adding an id already present leaves the set as it was, but the set is still written
        // back.
        val newSet = getDownloadedMediaList().toMutableSet().apply {
            add(id)
        }
        val json = gson.toJson(newSet)
        (logger as DefaultLogger).log(TAG, "onNewMediaDownloaded - new id: $id; new json: $json")
        preferences.storeStringImmediate(KEY_DOWNLOADED_MEDIA_IDS, json)
    }
}
