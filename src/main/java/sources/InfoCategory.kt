package sources

/** Where the user heard of the app, as the onboarding source question answers it. */
enum class InfoCategory {
    SOCIAL_MEDIA_AD,
    APP_STORE,
    FRIEND,
    ARTICLE,
    PODCAST,
    SCHOOL_WORK,
    OTHER
}
