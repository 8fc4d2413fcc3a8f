/*
 * Builds a favorite mutation for one id: a bundle mutation when mode is 0, an item mutation for
 * any other mode, with force as the favorite flag.
 */
package app.request

import app.graphql.BundleFavoriteMutation
import app.graphql.FavoriteMutation
import com.bumptech.glide.OperationBuilder

/** [mode] 0 targets a bundle, 1 a single item. */
class ItemRequest(val mode: Int, val id: String, val force: Boolean) : OperationBuilder() {

    override fun build(): Any = when (mode) {
        0 -> BundleFavoriteMutation(bundleId = id, favorite = force)
        else -> FavoriteMutation(id = id, isFavorite = force)
    }
}
