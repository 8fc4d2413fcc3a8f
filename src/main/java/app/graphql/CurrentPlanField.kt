/*
 * Pairs a type name with plan data, which toString prints as CurrentPlan(...).
 */
package app.graphql

import app.graphql.model.PlanData

data class CurrentPlanField(
    val __typename: String,
    val planData: PlanData
) {
    override fun toString(): String = "CurrentPlan(__typename=$__typename, planData=$planData)"
}
