package results

/** What the onboarding submission returned; [EmptyOnboardingResult] when it returned nothing. */
interface OnboardingResult
