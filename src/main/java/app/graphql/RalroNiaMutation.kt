package app.graphql

import app.graphql.adapter.RalroNiaAdapter
import app.interop.FontProviderFactory
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter
import app.graphql.operation.IntOperationVersion

/**
 * Takes a single id variable, written by FontProviderFactory.writeRalroNiaVariables.
 */
data class RalroNiaMutation(
    val id: String
) : GraphQLMutation {
    companion object {
        /** Supplies the operation document. */
        val operationInfo = IntOperationVersion(21, 0)
    }

    override fun name(): String = "RalroNia"

    /**
     * Fixed identifier, identical for every id.
     */
    override fun id(): String = "c62d8813344aaa6e099c6a9c23e468bece7ebb853c009df312e9ed5353bc83b5"

    override fun getLabel(): String = operationInfo.document()

    override fun render(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = FontProviderFactory.writeRalroNiaVariables(
        writer,
        customScalarAdapters,
        this,
    )

    /**
     * The response is parsed by RalroNiaAdapter into the ralroNia payload.
     */
    override fun getRoot(): ResponseAdapter2 = Adapters.obj(RalroNiaAdapter, false)
}
