/*
 * Describes the RedeemBundleAccess mutation, whose only variable is an id string.
 * ChapterPositions.serializeRedeemBundleAccess writes the variables, RedeemBundleAccessAdapter
 * reads the response, and a companion-held ApiClientHolder shared by every instance returns the
 * document. Two mutations are equal, and hash alike, when their ids are equal.
 */
package app.graphql

import app.chapter.ChapterPositions
import app.graphql.adapter.RedeemBundleAccessAdapter
import app.graphql.operation.ApiClientHolder
import app.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2

class RedeemBundleAccessMutation(
    val id: String,
) : GraphQLMutation {
    override fun id(): String = "e0713e308480876f38a1bc67211a516f9ba3f6db7c66d4a303b5a7c244e1bdd7"

    override fun name(): String = "RedeemBundleAccess"

    override fun document(): String = query.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        ChapterPositions.serializeRedeemBundleAccess(writer, customScalarAdapters, this)

    override fun adapter(): ResponseAdapter2 = Adapters.adapter(RedeemBundleAccessAdapter, false)

    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemBundleAccessMutation) return false
        if (id != other.id) return false
        return true
    }

    override fun toString(): String = "RedeemBundleAccessMutation(id=$id)"

    companion object {
        /**
         * Created once along with the class, so document() reuses this object on every call
         * instead of building one per instance.
         */
        private val query = ApiClientHolder(25, 0)
    }
}
