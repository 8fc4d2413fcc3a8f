/*
 * Request naming one daily by id, with CACHE_FIRST as the default policy.
 */
package app.daily

import app.cache3.CacheConfig
import app.cache.CachePolicy

class DailyRequest @JvmOverloads constructor(
  @JvmField val dailyId: String?,
  cachePolicy: CachePolicy = CachePolicy.CACHE_FIRST
) : CacheConfig(cachePolicy)
