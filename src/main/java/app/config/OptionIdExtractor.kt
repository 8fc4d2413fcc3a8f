/*
 * Maps a question option to its id and can be passed wherever a plain function is expected.
 */
package app.config

import app.onboarding2.QuestionOption

object OptionIdExtractor : (QuestionOption) -> String {
    override fun invoke(value: QuestionOption): String = value.id
}
