/*
 * Three nullable fields: a label, an untyped redeemBy and percentOff.
 */
package app.graphql.model

data class Discount(
    val label: String?,
    val redeemBy: Any?,
    val percentOff: Double?,
)
