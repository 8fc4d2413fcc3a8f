package app.config

import app.onboarding2.QuestionOption

/**
 * Keeps the options chosen on a multiple-choice question in [selected]: a checked option is added,
 * an unchecked one removed ([kind] 0 for the rows of a group, 1 for the ungrouped rows; both share
 * the question's one set).
 */
class OptionSelectionToggle(
    private val kind: Int,
    private val selected: MutableSet<QuestionOption>
) : (QuestionOption, Boolean) -> Unit {

    override fun invoke(option: QuestionOption, checked: Boolean) {
        if (checked) selected.add(option) else selected.remove(option)
    }
}
