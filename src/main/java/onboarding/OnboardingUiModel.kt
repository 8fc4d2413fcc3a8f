package onboarding

/**
 * What the generic onboarding screen shows: the ending banner the server sends at the end of
 * onboarding ([title], [subtitle], the [caption] pill, its icon at [iconUrl], the action button's
 * [buttonText] and the [footer] that leaves the screen). [actionMessage] is the link the action
 * button opens; [id] names the banner.
 */
class OnboardingUiModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val caption: String,
    val iconUrl: String,
    val buttonText: String,
    val actionMessage: String,
    val footer: String,
)
