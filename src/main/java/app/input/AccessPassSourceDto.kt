package app.input

/**
 * The schema's AccessPassSourceDto enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class AccessPassSourceDto(val rawValue: String) {
    GIFT_CARD("GIFT_CARD"),
    BOGO("BOGO"),
    GUEST_PASS("GUEST_PASS"),
    TEAM_PASS("TEAM_PASS"),
    SUPPORT("SUPPORT"),
    GROUP_PASS("GROUP_PASS"),
    UNKNOWN__("UNKNOWN__");
}
