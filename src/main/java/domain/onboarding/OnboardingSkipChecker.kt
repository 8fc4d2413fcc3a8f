/*
 * At construction, asks the preferences whether optional onboarding was skipped.
 */
package domain.onboarding

import app.store.AppPreferences

public class OnboardingSkipChecker(
    val localRepository: AppPreferences
) {

    init {
        localRepository.isOptionalOnboardingSkipped()
    }

}
