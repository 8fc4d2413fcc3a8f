package drawcache

/** The scope a draw cache is built in. */
interface DrawCacheScope
