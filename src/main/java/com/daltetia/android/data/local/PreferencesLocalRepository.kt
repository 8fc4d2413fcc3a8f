/*
 * Stores app settings and session data as key-value entries in an injected Preferences store, and
 * implements AppPreferences. Plain values map one-to-one onto string, int and boolean keys, with
 * fallbacks passed for absent entries. Structured values go through one shared Gson instance.
 * These are badge maps, extra request headers, the incoming share coupon, curating settings and
 * per-feed click times. Reads that fail to parse give an empty map or null instead of throwing.
 * The header and feed-click updates read the current map, change it and write the whole map back,
 * and clear() resets a chosen subset of keys.
 */
package com.daltetia.android.data.local

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.daltetia.android.data.local.annotation.LocalStore
import com.daltetia.android.data.local.mapper.LCuratingParamsMapper
import com.daltetia.android.data.local.mapper.LShareIncomingMapper
import com.daltetia.android.data.local.model.LCuratingParams
import com.daltetia.android.data.local.model.LShareIncoming
import com.daltetia.android.data.local.preferences.Preferences
import app.home2.ProductType
import logging.Logger2 as Logger
import app.settings.AppSettings
import app.share2.Coupon
import app.store.AppPreferences
import util.decryptString

/**
 * No value is cached between calls: each getter below fetches from preferences again, so a write
 * made through any path is seen on the next read.
 */
internal class PreferencesLocalRepository(
  @LocalStore private val preferences: Preferences,
  private val logger: Logger,
) : AppPreferences {

  /**
   * identityHashCode gives each instance its own tag, so log lines from two repositories can be
   * told apart.
   */
  private val TAG = "PreferencesLocalRepository-${System.identityHashCode(this)}"
  /**
   * A default Gson, shared by every JSON read and write below.
   */
  private val gson = GsonBuilder().create()

  /**
   * The getter reads from preferences on every call. The getter and setter log a placeholder
   * instead of the token value.
   */
  override fun getToken(): String = preferences.fetchString(KEY_TOKEN).also { logger.d(TAG, "auth token get: <hidden>") }
  override fun setToken(value: String) {
      logger.d(TAG, "auth token set to: <hidden>")
      preferences.storeStringImmediate(KEY_TOKEN, value)
    }

  override fun getEmail(): String = preferences.fetchString(KEY_EMAIL).also { logger.d(TAG, "email get: $it") }
  override fun setEmail(value: String) {
      logger.d(TAG, "email set to: $value")
      preferences.storeStringImmediate(KEY_EMAIL, value)
    }

  override fun getPreviouslyUpdatedTimezone(): String = preferences.fetchString(KEY_TIMEZONE)
  override fun setPreviouslyUpdatedTimezone(value: String) {
      preferences.storeString(KEY_TIMEZONE, value)
    }

  override fun getDevicePushToken(): String = preferences.fetchString(KEY_DEVICE_PUSH_TOKEN).also { logger.d(TAG, "devicePushToken get: $it") }
  override fun setDevicePushToken(value: String) {
      logger.d(TAG, "devicePushToken set: $value")
      preferences.storeStringImmediate(KEY_DEVICE_PUSH_TOKEN, value)
    }

  /**
   * -1 is passed as the fallback, so callers can tell an unset code from a stored one as long as
   * -1 is never stored.
   */
  override fun getPreviousVersionCode(): Int = preferences.fetchInt(KEY_PREVIOUS_VERSION_CODE, -1)
  override fun setPreviousVersionCode(value: Int) {
      preferences.storeIntImmediate(KEY_PREVIOUS_VERSION_CODE, value)
    }

  override fun getCurrentAPIBaseUrl(): String = preferences.fetchString(KEY_CURRENT_API_BASE_URL)
  override fun setCurrentAPIBaseUrl(value: String) {
      preferences.storeStringImmediate(KEY_CURRENT_API_BASE_URL, value)
    }

  override fun getNextHomeScreenBackground(): String = preferences.fetchString(KEY_HOME_BACKGROUND)
  override fun setNextHomeScreenBackground(value: String) {
      preferences.storeStringImmediate(KEY_HOME_BACKGROUND, value)
    }

  /**
   * Parses the stored JSON into String keys with Long values, then converts each key with
   * ProductType.fromValue. If two strings convert to the same ProductType, mapKeys keeps the later
   * entry.
   */
  override fun getLastSeenTabBadges(): Map<ProductType, Long> = try {
      preferences.fetchString(KEY_LAST_SEEN_TAB_BADGES).also { logger.d(TAG, "get last seen tab badges json: $it") }
        .let { stringifiedMap ->
          gson.fromJson<Map<String, Long>>(stringifiedMap, object : TypeToken<Map<String, Long>>() {}.type)
            .mapKeys { (key, _) -> ProductType.fromValue(key) }
        }
    } catch (e: Exception) {
      // Reached when the text is not JSON of this shape or parses to null. In the null case the
      // mapKeys call throws and is caught here.
      mapOf()
    }
  /**
   * Replaces the whole stored map with one JSON string; keys must come back in a form
   * ProductType.fromValue accepts for the getter to rebuild them.
   */
  override fun setLastSeenTabBadges(value: Map<*, *>) {
      gson.toJson(value).also {
        logger.d(TAG, "set last seen tab badges json: $it")
        preferences.storeStringImmediate(KEY_LAST_SEEN_TAB_BADGES, it)
      }
    }

  /**
   * Stored as JSON like the last-seen badges; a read that fails to parse returns an empty map.
   */
  override fun getTabBadges(): Map<ProductType, Map<String, Any?>> = try {
      // Inner values are typed Any?, so default Gson turns numbers into Double: a stored 3 reads
      // back as 3.0.
      preferences.fetchString(KEY_TAB_BADGES)
        .let { stringifiedMap ->
          gson.fromJson<Map<String, Map<String, Any?>>>(stringifiedMap, object : TypeToken<Map<String, Map<String, Any?>>>() {}.type)
            .mapKeys { (key, _) -> ProductType.fromValue(key) }
        }
    } catch (e: Exception) {
      mapOf()
    }
  override fun setTabBadges(value: Map<*, *>) {
      gson.toJson(value).also {
        logger.d(TAG, "set tab badges json: $it")
        preferences.storeStringImmediate(KEY_TAB_BADGES, it)
      }
    }

  /**
   * -1 marks a volume that was never set, in the same way as the version code.
   */
  override fun getAmbientSoundVolume(): Int = preferences.fetchInt(KEY_AMBIENT_SOUND_VOLUME, -1)
  override fun setAmbientSoundVolume(value: Int) {
      logger.d(TAG, "set ambientSoundVolume: $value")
      preferences.storeInt(KEY_AMBIENT_SOUND_VOLUME, value)
    }

  /**
   * An empty string is the explicit fallback when no sound has been chosen.
   */
  override fun getSelectedAmbientSoundId(): String = preferences.fetchString(KEY_SELECTED_AMBIENT_SOUND, "")
  override fun setSelectedAmbientSoundId(value: String) {
      logger.d(TAG, "set selectedAmbientSoundId: $value")
      preferences.storeStringImmediate(KEY_SELECTED_AMBIENT_SOUND, value)
    }

  override fun isSubscriptionScreenShownAtLeastOnce(): Boolean = preferences.fetchBoolean(KEY_IS_SUBSCRIPTION_SHOWN)
  override fun setSubscriptionScreenShownAtLeastOnce(value: Boolean) {
      preferences.storeBoolean(KEY_IS_SUBSCRIPTION_SHOWN, value)
    }

  override fun isSubtitlesToggledOn(): Boolean = preferences.fetchBoolean(KEY_SUBTITLES_TOGGLED_ON).also { logger.d(TAG, "get isSubtitlesToggledOn: $it") }
  override fun setSubtitlesToggledOn(value: Boolean) {
      logger.d(TAG, "set isSubtitlesToggledOn: $value")
      preferences.storeBoolean(KEY_SUBTITLES_TOGGLED_ON, value)
    }

  /**
   * The fallback is true, so the check-in counts as visible until something stores false.
   */
  override fun isMoodCheckInVisible(): Boolean = preferences.fetchBoolean(KEY_IS_MOOD_CHECK_IN_VISIBLE, true).also { logger.d(TAG, "get isMoodCheckInVisible: $it") }
  override fun setMoodCheckInVisible(value: Boolean) {
      logger.d(TAG, "set isMoodCheckInVisible: $value")
      preferences.storeBoolean(KEY_IS_MOOD_CHECK_IN_VISIBLE, value)
    }

  /**
   * Returns an Int rather than a Boolean; the -1 fallback gives a third state, meaning not
   * answered, beside whatever values the setter stores.
   */
  override fun isOptionalOnboardingOptIn(): Int = preferences.fetchInt(KEY_OPTIONAL_ONBOARDING_OPT_IN, -1)
  override fun setOptionalOnboardingOptIn(value: Int) {
      logger.d(TAG, "set isOptionalOnboardingOptIn: $value")
      preferences.storeInt(KEY_OPTIONAL_ONBOARDING_OPT_IN, value)
    }

  override fun isOptionalOnboardingSkipped(): Boolean = preferences.fetchBoolean(KEY_OPTIONAL_ONBOARDING_SKIPPED).also { logger.d(TAG, "get isOptionalOnboardingSkipped: $it") }
  override fun setOptionalOnboardingSkipped(value: Boolean) {
      logger.d(TAG, "set isOptionalOnboardingSkipped: $value")
      preferences.storeBoolean(KEY_OPTIONAL_ONBOARDING_SKIPPED, value)
    }

  override fun isCurrentStreakVisible(): Boolean = preferences.fetchBoolean(KEY_IS_CURRENT_STREAK_IN_VISIBLE, true).also { logger.d(TAG, "get isCurrentStreakVisible: $it") }
  override fun setCurrentStreakVisible(value: Boolean) {
      logger.d(TAG, "set isCurrentStreakVisible: $value")
      preferences.storeBoolean(KEY_IS_CURRENT_STREAK_IN_VISIBLE, value)
    }

  /**
   * Each header value is passed through decryptString after parsing. If decryption of any one
   * value throws, the catch returns an empty map and drops every header.
   */
  override fun getAdditionalHeaders(): Map<String, String> = try {
      preferences.fetchString(KEY_ADDITIONAL_HEADERS).also { logger.d(TAG, "get additional headers json: $it") }
        .let { stringifiedMap ->
          gson.fromJson<Map<String, String>>(stringifiedMap, object : TypeToken<Map<String, String>>() {}.type)
            .mapValues { (_, value) -> value.decryptString() }
        }
    } catch (e: Exception) {
      mapOf()
    }

  /**
   * Reads always go to preferences, and the initial 0 is never what the getter returns; the setter
   * writes both the backing field and the stored int.
   */
  var appReviewPromptShownCount: Int = 0
    get() = preferences.fetchInt(KEY_REVIEW_REQUEST_SHOWN_COUNT)
    set(value) {
      field = value
      preferences.storeInt(KEY_REVIEW_REQUEST_SHOWN_COUNT, value)
    }

  /**
   * Declared without override, unlike its setter.
   */
  fun getHasRequestedAppReviewPreviously(): Boolean = preferences.fetchBoolean(KEY_REVIEW_REQUESTED_PREV)
  override fun setHasRequestedAppReviewPreviously(value: Boolean) {
      preferences.storeBoolean(KEY_REVIEW_REQUESTED_PREV, value)
    }

  /**
   * Parses the stored JSON into LShareIncoming and maps it to a Coupon. Both a parse failure and a
   * mapper failure are caught and give null.
   */
  override fun getShareIncoming(): Coupon? = preferences.fetchString(KEY_SHARE_INCOMING).also { logger.d(TAG, "get jalleTix json: $it") }
      .let { stringifiedObject ->
        try {
          LShareIncomingMapper().toDomain(gson.fromJson(stringifiedObject, LShareIncoming::class.java))
        } catch (e: Exception) {
          null
        }
      }
  override fun setShareIncoming(value: Coupon?) {
      gson.toJson(LShareIncomingMapper().fromDomain(value)).also {
        logger.d(TAG, "set jalleTix json: $it")
        preferences.storeStringImmediate(KEY_SHARE_INCOMING, it)
      }
    }

  /**
   * Reads map stored JSON through LCuratingParams into AppSettings, and any failure gives null.
   * The setter maps back the other way before serializing.
   */
  var curatingParams: AppSettings? = null
    get() = preferences.fetchString(KEY_CURATING_PARAMS).also { logger.d(TAG, "get curating params json: $it") }
      .let { stringifiedObject ->
        try {
          LCuratingParamsMapper().toDomain(gson.fromJson(stringifiedObject, LCuratingParams::class.java))
        } catch (e: Exception) {
          null
        }
      }
    set(value) {
      field = value
      gson.toJson(LCuratingParamsMapper().fromDomain(value)).also {
        logger.d(TAG, "set curating params json: $it")
        preferences.storeStringImmediate(KEY_CURATING_PARAMS, it)
      }
    }

  /**
   * Merges into the current decrypted headers, with incoming keys winning. For example, stored
   * {A:1} plus {A:2, B:3} writes {A:2, B:3} as JSON.
   */
  override fun updateAdditionalHeaders(headers: Map<String, String>) {
    additionalHeaders.toMutableMap().apply {
      putAll(headers)
    }.let { newMap ->
      gson.toJson(newMap).also {
        logger.d(TAG, "set additional headers json: $it")
        preferences.storeStringImmediate(KEY_ADDITIONAL_HEADERS, it)
      }
    }
  }

  /**
   * Resets only the keys assigned here. The push token, API base URL, version code, tab badges,
   * volume and the subtitle and visibility flags keep their values.
   */
  override fun clear() {
    token = ""
    email = ""
    isSubscriptionScreenShownAtLeastOnce = false
    lastSeenTabBadges = mapOf()
    previouslyUpdatedTimezone = ""
    shareIncoming = null
    setHasRequestedAppReviewPreviously(false)
    appReviewPromptShownCount = 0
    isSubscriptionScreenShownAtLeastOnce = false
    curatingParams = null
    selectedAmbientSoundId = ""
    // Run last; it writes an empty JSON object for the feed click map.
    clearLastClickedAtRelatedFeed()
  }

  /**
   * Reads the current map, empties it in place and stores the result, so a stored {"a":5} becomes
   * {} after this call.
   */
  private fun clearLastClickedAtRelatedFeed() {
    lastClickedAtRelatedFeed.apply { clear() }.let { emptyMap ->
      gson.toJson(emptyMap).also {
        logger.d(TAG, "clear lastChangedAtRelatedFeed json: $it")
        preferences.storeStringImmediate(KEY_LAST_CHANGED_AT_RELATED_FEED, it)
      }
    }
  }

  /**
   * Read-modify-write of the whole map. With {"a":100} stored, a call with ("b", 200) stores
   * {"a":100,"b":200}, and repeating an id overwrites its time.
   */
  override fun updateLastClickedAtRelatedFeed(id: String, timestamp: Long) {
    lastClickedAtRelatedFeed.apply {
      put(id, timestamp)
    }.let { newMap ->
      gson.toJson(newMap).also {
        logger.d(TAG, "set lastChangedAtRelatedFeed json: $it")
        preferences.storeStringImmediate(KEY_LAST_CHANGED_AT_RELATED_FEED, it)
      }
    }
  }

  /**
   * The cast relies on Gson returning a mutable map, which the two update methods then change in
   * place. A null parse fails the cast and falls to the catch, which returns a new empty mutable
   * map.
   */
  override fun getLastClickedAtRelatedFeed(): MutableMap<String, Long> = try {
      preferences.fetchString(KEY_LAST_CHANGED_AT_RELATED_FEED).also { logger.d(TAG, "get lastChangedAtRelatedFeed json: $it") }
        .let { stringifiedMap ->
          gson.fromJson<Map<String, Long>>(stringifiedMap, object : TypeToken<Map<String, Long>>() {}.type) as MutableMap<String, Long>
        }
    } catch (e: Exception) {
      mutableMapOf()
    }

  /**
   * These strings are the stored key names. Changing one leaves data saved under the old name
   * unreachable.
   */
  companion object {
    private const val KEY_TOKEN = "token"
    private const val KEY_EMAIL = "email"
    private const val KEY_TIMEZONE = "timezone"
    private const val KEY_DEVICE_PUSH_TOKEN = "device_push_token"
    private const val KEY_PREVIOUS_VERSION_CODE = "previous_version_code"
    private const val KEY_CURRENT_API_BASE_URL = "current_api_base_url"
    private const val KEY_HOME_BACKGROUND = "home_background"
    private const val KEY_LAST_SEEN_TAB_BADGES = "last_seen_tab_badges"
    private const val KEY_TAB_BADGES = "tab_badges"
    private const val KEY_AMBIENT_SOUND_VOLUME = "ambient_sound_volume"
    private const val KEY_REVIEW_REQUESTED_PREV = "review_requested_prev"
    private const val KEY_REVIEW_REQUEST_SHOWN_COUNT = "review_request_shown_count"
    private const val KEY_SHARE_INCOMING = "share_incoming"
    private const val KEY_ADDITIONAL_HEADERS = "additional_headers"
    private const val KEY_CURATING_PARAMS = "curating_params"
    private const val KEY_LAST_CHANGED_AT_RELATED_FEED = "last_changed_at_related_feed"
    private const val KEY_IS_SUBSCRIPTION_SHOWN = "is_subscription_shown"
    private const val KEY_SUBTITLES_TOGGLED_ON = "subtitles_toggled_on"
    private const val KEY_SELECTED_AMBIENT_SOUND = "selected_ambient_sound"
    private const val KEY_IS_MOOD_CHECK_IN_VISIBLE = "is_mood_check_in_visible"
    private const val KEY_IS_CURRENT_STREAK_IN_VISIBLE = "is_current_streak_in_visible"
    private const val KEY_OPTIONAL_ONBOARDING_OPT_IN = "optional_onboarding_opt_in"
    private const val KEY_OPTIONAL_ONBOARDING_SKIPPED = "optional_onboarding_skipped"
  }
}
