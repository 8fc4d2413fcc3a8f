package app.graphql

import app.graphql.model.Collection3
import data.model.OperationData

/**
 * The data of the Recommendation query's response. recommendations is null when the server sends
 * none.
 */
data class RecommendationsData(
    val recommendations: Collection3?
) : OperationData {
    override fun toString(): String = "Data(recommendations=$recommendations)"
}
