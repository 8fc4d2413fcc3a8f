/*
 * Describes the RedeemShare mutation over one id. The name, id and adapter are constants, and the
 * document comes from a companion IntOperationVersion shared by all instances. Variables go
 * through TensorOps.writeRedeemShareId after the writer is passed to wa.e_2.of.
 */
package app.graphql

import app.graphql.adapter.RedeemShareAdapter
import app.ops.TensorOps
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import app.graphql.operation.IntOperationVersion
import json.JsonWriter

data class RedeemShareMutation(
    val id: String,
) : GraphQLMutation {
    override fun document(): String = document.document()

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        TensorOps.writeRedeemShareId(wa.e_2.of(jsonWriter), customScalarAdapters, this)
    }

    override fun name(): String {
        return "RedeemShare"
    }

    /**
     * Fixed for every instance and separate from the id property, which is the mutation's
     * variable.
     */
    override fun id(): String = "1245a04aa88295da5ffce78c73e2814f5bedb3b0763b1ebeaae8c9bbd5a55eed"

    override fun adapter(): ResponseAdapter2 = Adapters.withNullable(RedeemShareAdapter, false)

    companion object {
        private val document =
            IntOperationVersion(25, 0)
    }
}
