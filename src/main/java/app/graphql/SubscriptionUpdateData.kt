package app.graphql

import app.graphql.model.SubscriptionData
import data.model.OperationData

/**
 * The data of the subscription update mutation's response: the updated subscription.
 */
data class SubscriptionUpdateData(
    val updateSubscription: SubscriptionData
) : OperationData {
    override fun toString(): String = "Data(updateSubscription=$updateSubscription)"
}
