/*
 * Describes the Dailys operation, built from a page value and five integer size parameters. It
 * reports a fixed id, the name Dailys and a document string taken from the shared companion
 * versionInfo. Variable writing goes to QuerySerializer, and response parsing goes to
 * DailysWrapperAdapter through Adapters.adapt. equals and hashCode cover all six constructor
 * fields, so a field added to one must be added to the other.
 */
package app.graphql

import app.graphql.adapter.DailysWrapperAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.Optional
import data.model.ResponseAdapter2
import json.JsonWriter
import app.graphql.operation.ApiClientHolder
import app.queries.QuerySerializer

class DailysQuery(
    val page: Optional<*>,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {

    /**
     * Fixed literal that does not change with the constructor values, so instances with different
     * sizes share it.
     */
    override fun id(): String = "942dc0302a39fd605278e6cefeefd1e301079e2b6e3dd652ece198fc39fd674e"

    override fun name(): String = "Dailys"

    /**
     * Every instance returns the same string, because versionInfo lives in the companion and is
     * created once with the arguments 20 and 0.
     */
    override fun document(): String = versionInfo.key()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        QuerySerializer.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ResponseAdapter2 {
        return Adapters.adapt(DailysWrapperAdapter, false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailysQuery) return false
        if (page != other.page) return false
        if (fullWidth != other.fullWidth) return false
        if (halfWidth != other.halfWidth) return false
        if (eighthWidth != other.eighthWidth) return false
        if (fullHeight != other.fullHeight) return false
        return quarterHeight == other.quarterHeight
    }

    /**
     * Combines the fields by multiplying by 31 and adding, in declaration order, and Int
     * arithmetic wraps on overflow. If page hashes to 0 and every size is 1, the steps give 1, 32,
     * 993, 30784 and then 954305.
     */
    override fun hashCode(): Int {
        var result = page.hashCode()
        result = 31 * result + fullWidth
        result = 31 * result + halfWidth
        result = 31 * result + eighthWidth
        result = 31 * result + fullHeight
        result = 31 * result + quarterHeight
        return result
    }

    override fun toString(): String {
        return "DailysQuery(page=$page, fullWidth=$fullWidth, halfWidth=$halfWidth, eighthWidth=$eighthWidth, fullHeight=$fullHeight, quarterHeight=$quarterHeight)"
    }

    companion object {
        val versionInfo = ApiClientHolder(
            20, 0
        )
    }
}
