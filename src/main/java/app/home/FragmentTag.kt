package app.home

/**
 * The bottom sheets the home activity opens over its screens. A sheet is added with the
 * constant's name as its fragment tag, so it can be found again (to reuse or dismiss it) by name.
 */
enum class FragmentTag {
    INFO,
    SHARE_INCOMING,
    RATING,
    QUESTIONNAIRE,
    SINGLE_DETAILS,
    DAILY_DETAILS,
    PROVIDE_EMAIL,
    QUESTION,
}
