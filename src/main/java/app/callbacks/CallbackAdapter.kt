package app.callbacks

import app.onboarding2.QuestionOption

/** Hands a picked option on to [callback] (the [kind] 16 form a grouped choice row uses). */
class CallbackAdapter(
    private val callback: (QuestionOption) -> Unit,
    private val kind: Int
) : (QuestionOption) -> Unit {

    override fun invoke(option: QuestionOption) = callback(option)
}
