/*
 * Pairs a base URL with a nullable onboarding opt-in flag.
 */
package devconsole2

data class DevConsoleProperties(val baseUrl: String, val optionalOnboardingOptIn: Boolean?)
