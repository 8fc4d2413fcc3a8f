/*
 * Describes the PlanIdentifiers operation, which takes no variables, and its response is read by
 * CurrentPlansAdapter through Adapters.obj. The class has no properties, so render writes nothing
 * and all instances behave the same.
 */
package app.graphql

import app.graphql.adapter.CurrentPlansAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import json.JsonWriter
import app.graphql.operation.IntOperationVersion

class PlanIdentifiersQuery : NamedComponentExtended {
    companion object {
        /** Supplies the operation document. */
        val operationInfo = IntOperationVersion(23, 0)
    }

    override fun name(): String = "PlanIdentifiers"

    /**
     * This fixed hash identifies the operation and is shared by every instance.
     */
    override fun id(): String = "474f8509fb74db28af93873533aa3c2c18384c5ca9c92428cc008ec042814460"

    override fun getLabel(): String = operationInfo.document()

    override fun render(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The query has no variables to write.
    }

    override fun getRoot(): ResponseAdapter2 =
        Adapters.obj(
            CurrentPlansAdapter,
            false,
        )

    /**
     * Equality compares only the runtime class because there is no state to compare, and hashCode
     * uses the class's own hash so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == PlanIdentifiersQuery::class.java

    override fun hashCode(): Int = PlanIdentifiersQuery::class.hashCode()
}
