package app.listener2

/**
 * The screens the player activity shows (its own screen list, apart from the app's page types):
 * the activity opens a player, its host opens the plans. MediaPlayerObserver makes each screen by
 * its position here.
 */
enum class ScreenType {
    PLAYER,
    TIERED_SUBSCRIPTION,
    PLAYLIST_PLAYER,
    /** The feature screen (ft.FeatureFragmentFactory). */
    FEATURE
}
