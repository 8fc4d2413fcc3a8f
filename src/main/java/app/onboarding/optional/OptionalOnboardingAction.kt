package app.onboarding.optional

/** The two answers of the optional onboarding screen: go on to choose topics, or skip it. */
enum class OptionalOnboardingAction {
    ACTION,
    SKIP
}
