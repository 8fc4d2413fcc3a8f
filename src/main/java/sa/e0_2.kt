/*
 * Lets an operation implement three short methods while Apollo calls the standard Query ones. Each
 * standard method forwards to its short counterpart, and serializeVariables wraps Apollo's writer
 * in wa.e_2 first.
 */
package sa

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import data.model.OperationData

/**
 * Apollo's [Query] under the short names these operations implement: [a] is `adapter`, [b] is
 * `document`, [c] is `serializeVariables`.
 */
interface e0_2 : Query<OperationData> {
    fun a(): y_2

    fun b(): String

    fun c(writer: wa.e_2, customScalarAdapters: CustomScalarAdapters)

    /**
     * The adapter a() returns must read OperationData, because this cast is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<OperationData> = a() as Adapter<OperationData>

    override fun document(): String = b()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        c(wa.e_2.of(writer), customScalarAdapters)

    /**
     * Every operation using this interface gets the root field that data.model builds for the type
     * name Query.
     */
    override fun rootField(): CompiledField = data.model.rootField("Query")
}
