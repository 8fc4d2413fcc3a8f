/*
 * Describes the Favorite mutation over an id and an isFavorite flag. The name, id and adapter are
 * constants, and document() reads a companion OperationIdentifierB shared by all instances.
 * serializeVariables() delegates to d_2.g1 with the whole mutation.
 */
package app.graphql

import app.graphql.adapter.FavouriteSingleAdapter
import com.bumptech.glide.d_2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import app.graphql.operation.OperationIdentifierB
import json.JsonWriter

data class FavoriteMutation(
    val id: String,
    val isFavorite: Boolean,
) : GraphQLMutation {
    override fun document(): String = document.document()

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        d_2.g1(jsonWriter, customScalarAdapters, this)
    }

    override fun name(): String {
        return "Favorite"
    }

    /**
     * Fixed for every instance and unrelated to the id property, which carries the mutation's
     * variable.
     */
    override fun id(): String = "c53b87b4049e36473457f31b8759e67a0c48e102f5a59a9b150df08113089d3f"

    override fun adapter(): ResponseAdapter2 = Adapters.withNullable(FavouriteSingleAdapter, false)

    companion object {
        private val document = OperationIdentifierB(20, 0)
    }
}
