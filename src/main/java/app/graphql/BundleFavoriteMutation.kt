package app.graphql

import app.graphql.adapter.FavouriteBundleAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter

/**
 * Marks bundle [bundleId] as a favourite of the signed-in user, or unmarks it when [favorite] is
 * false; the answer is whether it now is one.
 */
data class BundleFavoriteMutation(
    val bundleId: String,
    val favorite: Boolean,
) : GraphQLMutation {
    override fun id(): String = "eb32b4c10626d175f02c0c02751f3ecd190871ac79fa7aff842da1e56efb6964"

    override fun name(): String = "BundleFavorite"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("bundleId")
        Adapters.idAdapter.toJson(writer, customScalarAdapters, bundleId)
        writer.name("favorite")
        Adapters.BOOLEAN.toJson(writer, customScalarAdapters, favorite)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(FavouriteBundleAdapter, false)

    companion object {
        /** FavouriteBundleAdapter reads only the answer's isFavourite. */
        const val OPERATION_DOCUMENT: String =
            "mutation BundleFavorite(\$bundleId: ID!, \$favorite: Boolean!) { favouriteBundle(bundleId: \$bundleId, isFavourite: \$favorite) { isFavourite } }"
    }
}
