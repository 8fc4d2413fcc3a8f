/*
 * Describes the MobileConfig operation, built from three integer sizes and an optional
 * tabLastSeenInput value. It returns a fixed id, the name MobileConfig and a document string from
 * the companion versionInfo. Variable writing goes to TopicsSerializer, and responses are parsed
 * by MobileConfigAdapter2 wrapped through Adapters.adapt. Value equality spans all four fields.
 */
package app.graphql

import app.graphql.adapter.MobileConfigAdapter2
import app.interop.TopicsSerializer
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.Optional
import data.model.ResponseAdapter2
import json.JsonWriter
import app.graphql.operation.ApiClientHolder

class MobileConfigQuery(
    val fullWidth: Int,
    val fullHeight: Int,
    val threeQuarterHeight: Int,
    val tabLastSeenInput: Optional<*>,
) : NamedComponentExtended {

    override fun id(): String = "44851f41f41fb3a94ce17ee248c9d51d0335c1d155488e0fcc29514551deedcd"

    override fun name(): String = "MobileConfig"

    /**
     * All instances share one versionInfo, built once with 22 and 0, so the document string is the
     * same whatever sizes are passed.
     */
    override fun document(): String = versionInfo.key()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        TopicsSerializer.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ResponseAdapter2 {
        return Adapters.adapt(MobileConfigAdapter2, false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileConfigQuery) return false
        if (fullWidth != other.fullWidth) return false
        if (fullHeight != other.fullHeight) return false
        if (threeQuarterHeight != other.threeQuarterHeight) return false
        if (tabLastSeenInput != other.tabLastSeenInput) return false
        return true
    }

    /**
     * Starts from fullWidth itself rather than from a hash. For example, sizes 2, 3 and 4 give
     * ((2*31+3)*31+4)*31 = 62589 before the hash of tabLastSeenInput is added.
     */
    override fun hashCode(): Int {
        var result = fullWidth
        result = 31 * result + fullHeight
        result = 31 * result + threeQuarterHeight
        result = 31 * result + tabLastSeenInput.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileConfigQuery(fullWidth=$fullWidth, fullHeight=$fullHeight, threeQuarterHeight=$threeQuarterHeight, tabLastSeenInput=$tabLastSeenInput)"
    }

    companion object {
        val versionInfo = ApiClientHolder(
            22, 0
        )
    }
}
