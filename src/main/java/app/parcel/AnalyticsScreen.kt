package app.parcel

import androidx.annotation.StringRes

/**
 * A tracked button or player action. Its [value] is the button id sent with the tap (the entry
 * name in lower case, as [ScreenType] does); [titleRes] is the string resource of the label sent
 * with it, null for a button whose label the tracking does not take from here (no entry gives one).
 */
enum class AnalyticsScreen(val value: String, @StringRes val titleRes: Int? = null) {
    CHALLENGE_JOIN("challenge_join"),
    CHALLENGE_PLAY_NEXT("challenge_play_next"),
    CHALLENGE_PURCHASE_SUBSCRIPTION("challenge_purchase_subscription"),
    CHECK_IN_FEELING_1("check_in_feeling_1"),
    CHECK_IN_FEELING_3("check_in_feeling_3"),
    CHECK_IN_FEELING_5("check_in_feeling_5"),
    CHECK_IN_FEELING_7("check_in_feeling_7"),
    CHECK_IN_FEELING_10("check_in_feeling_10"),
    CHECK_IN_HISTORY_PREVIEW_SEE_ALL("check_in_history_preview_see_all"),
    FOR_YOU_STREAK("for_you_streak"),
    OB_LOGIN("ob_login"),
    OFFLINE_ITEM_DELETE("offline_item_delete"),
    OFFLINE_ITEM_DOWNLOAD("offline_item_download"),
    PLAYER_CLOSE("player_close"),
    PLAYER_FINISH("player_finish"),
    PLAYER_PAUSE("player_pause"),
    PLAYER_PLAY("player_play"),
    PLAYER_REPLAY("player_replay"),
    PLAYER_SKIP_BACK_15("player_skip_back_15"),
    PLAYER_SKIP_FWD_15("player_skip_fwd_15"),
    PLAYLIST_SKIP_BACK("playlist_skip_back"),
    PLAYLIST_SKIP_FWD("playlist_skip_fwd"),
    SLEEP_STORY_ADULTS("sleep_story_adults"),
    SLEEP_STORY_KIDS("sleep_story_kids"),
    SLEEP_TYPE_MEDITATION("sleep_type_meditation"),
    SLEEP_TYPE_MUSIC("sleep_type_music"),
    SLEEP_TYPE_NATURE_SOUNDS("sleep_type_nature_sounds"),
    SLEEP_TYPE_STORY("sleep_type_story"),
    SLEEP_VOICE_FEMALE("sleep_voice_female"),
    SLEEP_VOICE_MALE("sleep_voice_male"),
}
