/*
 * Defines the Topics GraphQL query for an Apollo client, filtered by featuredOnly and carrying two
 * width and two height values. The document text comes from the shared DOCUMENTS holder,
 * TopicsSerializer writes the five constructor values as variables, and TopicsAdapter parses the
 * response into TopicsData.
 */
package app.graphql

import app.graphql.adapter.TopicsAdapter
import app.interop.TopicsSerializer
import app.graphql.operation.OperationIdentifierB
import com.apollographql.apollo3.api.Adapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Equality covers the flag and all four sizes, so queries that differ in any one of them are
 * distinct values.
 */
data class TopicsQuery(
    val featuredOnly: Boolean,
    val fullWidth: Int,
    val halfWidth: Int,
    val halfHeight: Int,
    val quarterHeight: Int
) : Query<TopicsData> {
    override fun document(): String = DOCUMENTS.operationDocument()

    override fun name(): String = "Topics"

    override fun rootField() = data.model.rootField("Query")

    override fun id(): String = "148febb69c0fc02d555542de33e960c7a4ea9573e4c020b11ff200d5d2a3a5ec"

    override fun adapter(): Adapter<TopicsData> = TopicsAdapter.obj() as Adapter<TopicsData>

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        TopicsSerializer.writeTopicsVariables(writer, customScalarAdapters, this)
    }

    companion object {
        // Shared holder that supplies the GraphQL document of this operation
        val DOCUMENTS: OperationIdentifierB = OperationIdentifierB(29, 0)
    }
}
