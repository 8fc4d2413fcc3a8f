/*
 * Describes the today's quote query, which has one integer input, halfWidth, that render writes
 * through InteropUtils. The response is parsed by a non-nullable object adapter over
 * TodaysQuoteAdapter. As a data class, two queries with the same halfWidth are equal.
 */
package app.graphql

import app.graphql.adapter.TodaysQuoteAdapter
import app.interop.InteropUtils
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import app.graphql.operation.IntOperationVersion
import json.JsonWriter

data class TodaysQuoteQuery(
    val halfWidth: Int
) : NamedComponentExtended {
    override fun getRoot(): ResponseAdapter2 {
        return Adapters.obj(TodaysQuoteAdapter, false)
    }

    override fun getLabel(): String {
        return VERSION.document()
    }

    override fun render(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InteropUtils.writeHalfWidthInput(writer, customScalarAdapters, this)
    }

    override fun id(): String {
        return "5792b78446c8464390222e0032622c9329fdc94cdae73b9b0a8327a3d859ee14"
    }

    override fun name(): String {
        return "TodaysQuote"
    }

    override fun toString(): String {
        return "TodaysQuoteQuery(halfWidth=$halfWidth)"
    }

    /**
     * This query uses IntOperationVersion rather than OperationIdentifierB, and getLabel builds
     * the document from it.
     */
    companion object {
        val VERSION = IntOperationVersion(29, 0)
    }
}
