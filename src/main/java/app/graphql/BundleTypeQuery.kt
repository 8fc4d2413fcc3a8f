/*
 * Describes the BundleType operation for a single bundle id. name(), id(), adapter() and
 * document() return the same values for every instance. serializeVariables() passes the writer
 * through wa.e_2.of and hands the result, the scalar adapters and this query to
 * TensorOps.writeBundleTypeId.
 */
package app.graphql

import app.graphql.adapter.BundleWrapperAdapter
import app.ops.TensorOps
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import app.graphql.operation.ApiClientHolder
import json.JsonWriter

data class BundleTypeQuery(
    val id: String,
) : NamedComponentExtended {

    override fun name(): String {
        return "BundleType"
    }
    override fun adapter(): ResponseAdapter2 = Adapters.withNullable(BundleWrapperAdapter, false)
    /**
     * The id property is the bundle variable, while id() is a separate constant string that does
     * not change with it.
     */
    override fun id(): String = "1e17c15eec62dd07aad87fc884611ded06b50de398a06143feed885ea17ea2a3"

    override fun document(): String = document.document()

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        TensorOps.writeBundleTypeId(wa.e_2.of(jsonWriter), customScalarAdapters, this)
    }

    companion object {
        /**
         * Created once when the companion initializes and read by every instance, so document()
         * gives the same text whatever id a query holds.
         */
        private val document = ApiClientHolder(18, 0)
    }
}
