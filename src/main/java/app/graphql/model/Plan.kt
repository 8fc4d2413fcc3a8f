/*
 * Wraps required plan data together with its __typename string.
 */
package app.graphql.model

public data class Plan(
    public val __typename: String,
    public val planData: PlanData,
)
