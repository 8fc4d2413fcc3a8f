/*
 * Pairs a type name with PlanSubscriptionData; toString prints it as Subscription.
 */
package app.graphql.model

data class SubscriptionData(
  val __typename: String,
  val planSubscriptionData: PlanSubscriptionData
) {
  override fun toString(): String = "Subscription(__typename=$__typename, planSubscriptionData=$planSubscriptionData)"
}
