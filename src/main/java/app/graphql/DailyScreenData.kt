/*
 * Operation result data with an optional current daily entry and an optional onboarding ending,
 * either of which may be null, and toString labels it Data.
 */
package app.graphql

import data.model.OperationData

data class DailyScreenData(
    val currentDaily: CurrentDaily?,
    val onboardingEnding: OnboardingEnding?
) : OperationData {
    override fun toString(): String {
        return "Data(currentDaily=$currentDaily, onboardingEnding=$onboardingEnding)"
    }
}
