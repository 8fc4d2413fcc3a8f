/*
 * Names each app screen by a lowercase key, its pageId, which every alias property below returns
 * unchanged, so the page id, page name, id and screen name of an entry always agree. byKey is
 * built once, when the companion is first used, and maps each key back to its entry. A lookup with
 * a null or unlisted key finds nothing.
 */
package app.parcel

/**
 * The screen a page-info holder names (`u3_2.a`). Its [pageId] is sent as `page_id` and `page_name`
 * with screen views and taps, and is the key [byKey] finds it by.
 */
enum class ScreenType(val pageId: String) {
    AMBIENT_SOUNDS("ambient_sounds"),
    ARTICLE("article"),
    AUTHENTICATION_PROVIDE_EMAIL("authentication_provide_email"),
    AUTHENTICATION_SELECTION_EMAIL_SIGN_IN("authentication_selection_email_sign_in"),
    AUTHENTICATION_SELECTION_PASSCODE("authentication_selection_passcode"),
    AUTHENTICATION_SELECTION_SIGN_UP("authentication_selection_sign_up"),
    AUTHENTICATION_WELCOME("authentication_welcome"),
    BUNDLE("bundle"),
    CHALLENGE("challenge"),
    COLLECTION_LIST("collection_list"),
    COURSES("courses"),
    COURSE_ACTIVITY_TEXT("course_activity_text"),
    COURSE_DETAIL("course_detail"),
    COURSE_SESSION("course_session"),
    DEVELOPMENT_CONSOLE("development_console"),
    FEED("feed"),
    FOR_YOU("for_you"),
    HISTORY("history"),
    MEDITATE("meditate"),
    MINI("mini"),
    OB_LOGIN("ob_login"),
    OFFLINE_LIBRARY("offline_library"),
    ONBOARDING_AGE("onboarding_age"),
    ONBOARDING_CURATING("onboarding_curating"),
    ONBOARDING_EXPERIENCE("onboarding_experience"),
    ONBOARDING_GENDER("onboarding_gender"),
    ONBOARDING_GENERIC_OB("onboarding_generic_ob"),
    ONBOARDING_NAME("onboarding_name"),
    ONBOARDING_OPTIONAL("onboarding_optional"),
    ONBOARDING_PREFERRED_CONTENT("onboarding_preferred_content"),
    ONBOARDING_PRIMARY_TOPIC("onboarding_primary_topic"),
    ONBOARDING_REFERRER("onboarding_referrer"),
    ONBOARDING_TIME_OF_DAY("onboarding_time_of_day"),
    ONBOARDING_WORK_STAGE("onboarding_work_stage"),
    PLAYER("player"),
    PLAYER_MEDIA("player_media"),
    PLAYLIST("playlist"),
    PLAYLIST_PLAYER("playlist_player"),
    PODCAST("podcast"),
    PROFILE("profile"),
    PROFILE_NOTIFICATIONS("profile_notifications"),
    QUESTION_SHEET("question_sheet"),
    RADIO("radio"),
    RATING("rating"),
    SEARCH("search"),
    SERIES("series"),
    SHARE_RECEIVE("share_receive"),
    SINGLE_DETAIL("single_detail"),
    SLEEP("sleep"),
    SLEEP_QUESTIONNAIRE("sleep_questionnaire"),
    SLEEP_TIMER_ACTIVE("sleep_timer_active"),
    SLEEP_TIMER_PICKER("sleep_timer_picker"),
    SPLASH("splash"),
    SUBSCRIPTION("subscription"),
    THEME_PICKER("theme_picker"),
    TIERED_PRICING_SUBSCRIPTION("tiered_pricing_subscription"),
    TIERED_SUBSCRIPTION("tiered_subscription"),
    TOPIC_DETAIL("topic_detail"),
    /**
     * UNKNOWN is an ordinary entry keyed "unknown"; byKey does not fall back to it when a key is
     * missing.
     */
    UNKNOWN("unknown");

    /** Name sent as `page_name`; the same key as [pageId]. */
    val pageName: String get() = pageId

    /**
     * Returns the same string as pageId and pageName; for example, PLAYER.id is "player".
     */
    val id: String get() = pageId

    /**
     * Also returns pageId unchanged, so a screen name is always a key that byKey accepts.
     */
    val screenName: String get() = pageId

    /**
     * The keys are all distinct, so associateBy keeps one mapping for every entry and none is
     * overwritten.
     */
    companion object {
        /** Every screen type by its [pageId]. */
        @JvmField
        val byKey: Map<String?, ScreenType> = entries.associateBy { it.pageId }
    }
}
