package onboarding

import app.wrap.StringResources

/**
 * The paywall a locked bundle session opens, by bundle kind.
 */
enum class PaywallFactory {
    TEACHER_BUNDLE, BUNDLE, SLEEP_CHALLENGE, CHALLENGE;

    companion object {
        fun teacherBundle(strings: StringResources) = TEACHER_BUNDLE
        fun bundle(strings: StringResources) = BUNDLE
        fun sleepChallenge(strings: StringResources) = SLEEP_CHALLENGE
        fun challenge(strings: StringResources) = CHALLENGE
    }
}
