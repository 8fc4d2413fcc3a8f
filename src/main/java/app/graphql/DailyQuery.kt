/*
 * Defines the Daily GraphQL query for an Apollo client, keyed by an id plus three width and two
 * height values. The document text comes from the shared DOCUMENTS holder, QuerySerializer writes
 * the six constructor values as variables, and DailyWrapperAdapter parses the response into
 * DailyData.
 */
package app.graphql

import app.graphql.adapter.DailyWrapperAdapter
import app.graphql.operation.OperationIdentifierB
import app.queries.QuerySerializer
import com.apollographql.apollo3.api.Adapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two queries are equal only when the id and all five sizes match.
 */
data class DailyQuery(
    val id: String,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val quarterHeight: Int
) : Query<DailyData> {
    override fun document(): String = DOCUMENTS.operationDocument()

    override fun name(): String = "Daily"

    override fun rootField() = data.model.rootField("Query")

    /**
     * Fixed id string that does not depend on the id or size arguments.
     */
    override fun id(): String = "527f5e761e6b85102c18562bb815feb998c2d7435132c64d8a2306b0a615ce2f"

    override fun adapter(): Adapter<DailyData> = DailyWrapperAdapter.obj() as Adapter<DailyData>

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        QuerySerializer.writeDailyVariables(writer, customScalarAdapters, this)
    }

    companion object {
        // Shared holder that supplies the GraphQL document of this operation
        val DOCUMENTS: OperationIdentifierB = OperationIdentifierB(19, 0)
    }
}
