package app.functions

import app.onboarding2.QuestionOption

/** Hands an option and its checked state on to [function] (the [kind] 3 form a grouped multi-select row uses). */
class FunctionWrapper(
    private val function: (QuestionOption, Boolean) -> Unit,
    private val kind: Int
) : (QuestionOption, Boolean) -> Unit {

    override fun invoke(option: QuestionOption, checked: Boolean) = function(option, checked)
}
