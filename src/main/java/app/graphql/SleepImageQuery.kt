/*
 * Describes the SleepImage query, whose single variable is quarterScreenWidth. The document comes
 * from a companion-held object shared by all instances. SleepImageSerializer writes the variable,
 * and responses go through MobileConfigAdapter. Equality and hashing rest on the width alone.
 */
package app.graphql

import app.graphql.adapter.MobileConfigAdapter
import app.graphql.operation.OperationIdentifierB
import app.graphql.serializer.SleepImageSerializer
import app.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2

class SleepImageQuery(val quarterScreenWidth: Int) : NamedComponentExtended {
    override fun id(): String = "fd6ca4b47b8c0a1e72bcef31758b4a27fa47e131b8548234ac1eb66c4ee38610"

    override fun name(): String = "SleepImage"

    override fun document(): String = query.document()

    override fun adapter(): ResponseAdapter2 = Adapters.adapter(MobileConfigAdapter, false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = SleepImageSerializer.serialize(writer, customScalarAdapters, this)

    /**
     * Int.hashCode() returns the value itself, so a width of 90 hashes to 90, and equal widths
     * always give equal hashes.
     */
    override fun hashCode(): Int = quarterScreenWidth.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepImageQuery) return false
        if (quarterScreenWidth != other.quarterScreenWidth) return false
        return true
    }

    override fun toString(): String = "SleepImageQuery(quarterScreenWidth=$quarterScreenWidth)"

    companion object {
        private val query = OperationIdentifierB(27, 0)
    }
}
