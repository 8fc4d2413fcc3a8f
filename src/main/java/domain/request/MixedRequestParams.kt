/*
 * Bundles id, content source, content type and cache policy for a mixed request; every field has a
 * default, so callers set only what differs.
 */
package domain.request

import content.ContentSource
import app.cache.CachePolicy
import com.daltetia.android.domain.usecase.common.MCMixedResultType

public data class MixedRequestParams(
    public val id: String = "",
    public val singleSource: ContentSource = ContentSource.SINGLE,
    public val contentType: MCMixedResultType = MCMixedResultType.MIXED,
    public val cachePolicy: CachePolicy = CachePolicy.NETWORK_ONLY)
