package app.onboarding2

/**
 * A titled group of options on a question screen, shown under its own header.
 */
class OptionGroup(
    val title: String,
    val description: String,
    val options: List<QuestionOption>
) : BaseViewModel()
