package app.onboarding2

/**
 * An entry of a question screen's grouped options: a single [QuestionOption] or an [OptionGroup]
 * of them.
 */
open class BaseViewModel
