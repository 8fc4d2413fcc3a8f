package cache

/**
 * The extras entry a UserPreferences may carry; nothing in the app sets or reads one yet.
 */
class CacheEntry
