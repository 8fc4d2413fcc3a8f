package app.graphql

import data.model.OperationData

/** The OnboardingEnding query's response data: the onboarding ending page, when the server has one. */
data class OnboardingEndingData(
    val onboardingEnding: OnboardingEnding?
) : OperationData
