/*
 * Describes the NextSession query, with variables for an id, a MixedResultType and five image
 * dimensions. The document comes from a companion-held object shared by every instance.
 * NextSessionSerializer writes the variables from this object, and NextSessionAdapter reads the
 * response. Equality and hashing cover all seven constructor properties, so queries built with the
 * same arguments are equal.
 */
package app.graphql

import app.graphql.adapter.NextSessionAdapter
import app.graphql.operation.IntOperationVersion
import app.graphql.serializer.NextSessionSerializer
import app.input.MixedResultType
import app.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2

class NextSessionQuery(
    val id: String,
    val mixedResultType: MixedResultType,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {
    override fun id(): String = "75b9e207b44e346a57c8b6371bac34046092d70befbb232ad26420ccd34297c2"

    override fun name() = "NextSession"

    /**
     * Independent of the variables: every instance returns the same text from the shared companion
     * object.
     */
    override fun document() = query.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        NextSessionSerializer.serialize(writer, customScalarAdapters, this)

    override fun adapter(): ResponseAdapter2 = Adapters.adapter(NextSessionAdapter, false)

    override fun hashCode(): Int {
        // mixedResultType contributes its own hash, while the Int dimensions are added as they
        // are. For example, with an id hash of 1, a type hash of 0 and all dimensions 0, the steps
        // give 31, 961, 29791, 923521, 28629151 and finally 887503681.
        var result = id.hashCode()
        result = 31 * result + mixedResultType.hashCode()
        result = 31 * result + fullWidth
        result = 31 * result + halfWidth
        result = 31 * result + eighthWidth
        result = 31 * result + fullHeight
        result = 31 * result + quarterHeight
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextSessionQuery) return false
        if (id != other.id) return false
        if (mixedResultType != other.mixedResultType) return false
        if (fullWidth != other.fullWidth) return false
        if (halfWidth != other.halfWidth) return false
        if (eighthWidth != other.eighthWidth) return false
        if (fullHeight != other.fullHeight) return false
        if (quarterHeight != other.quarterHeight) return false
        return true
    }

    override fun toString(): String {
        return "NextSessionQuery(id=$id, mixedResultType=$mixedResultType, fullWidth=$fullWidth, halfWidth=$halfWidth, eighthWidth=$eighthWidth, fullHeight=$fullHeight, quarterHeight=$quarterHeight)"
    }

    companion object {
        private val query = IntOperationVersion(22, 0)
    }
}
