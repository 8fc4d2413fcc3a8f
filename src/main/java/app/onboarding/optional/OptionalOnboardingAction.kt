package app.onboarding.optional

import com.daltetia.android.R

/**
 * The two answers of the optional onboarding screen: go on to choose topics, or skip it; [labelRes]
 * is the text of the answer's row.
 */
enum class OptionalOnboardingAction(val labelRes: Int) {
    ACTION(R.string.text_continue),
    SKIP(R.string.skip)
}
