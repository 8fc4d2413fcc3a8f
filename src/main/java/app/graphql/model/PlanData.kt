package app.graphql.model

import app.input.RenewalInterval
import data.model.OperationData

/**
 * id, name and renewalInterval are required; the aliases, codes, discount and price may be null.
 */
data class PlanData (
    val id: String,
    val name: String,
    val appleAlias: String?,
    val googleAlias: String?,
    val renewalInterval: RenewalInterval,
    val productCode: String?,
    val planCode: String?,
    val googleDiscountCode: String?,
    val discount: Discount?,
    val price: Price?
) : OperationData
