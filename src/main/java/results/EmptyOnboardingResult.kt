package results

/** The onboarding submission returned no content. */
object EmptyOnboardingResult : OnboardingResult
