package app.graphql

import app.graphql.adapter.UpdateSubscriptionAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter

/**
 * Sends a Google Play purchase ([purchaseToken] for [productId]) to the server, which checks it
 * and answers the user's subscription to that product.
 */
data class UpdateGoogleSubscriptionMutation(
    val purchaseToken: String,
    val productId: String
) : GraphQLMutation {
    override fun id(): String = "238a0a1b0496dc6da11a51dd35f17fc9155200a1cadfdc4e77d1d76a78daaffc"

    override fun name(): String = "UpdateGoogleSubscription"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes both properties as the required $purchaseToken and $productId variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("purchaseToken")
        Adapters.STRING.toJson(writer, customScalarAdapters, purchaseToken)
        writer.name("productId")
        Adapters.STRING.toJson(writer, customScalarAdapters, productId)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(UpdateSubscriptionAdapter, false)

    companion object {
        /** The subscription comes as the SubscriptionData fragment that UpdateSubscriptionAdapter reads. */
        const val OPERATION_DOCUMENT: String =
            "mutation UpdateGoogleSubscription(\$purchaseToken: String!, \$productId: String!) { updateSubscription(purchaseToken: \$purchaseToken, productId: \$productId) { __typename ...SubscriptionData } }  fragment PlanData on Plan { id name appleAlias googleAlias renewalInterval productCode planCode googleDiscountCode discount { label redeemBy percentOff } price { currencyCode price } }  fragment SubscriptionData on Subscription { id active autoRenews autoRenewsAt expiresAt store plan { __typename ...PlanData } }"
    }
}
