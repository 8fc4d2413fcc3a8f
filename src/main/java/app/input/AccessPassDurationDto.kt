package app.input

/**
 * The schema's AccessPassDurationDto enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class AccessPassDurationDto(val rawValue: String) {
    DAY_10("DAY_10"),
    DAY_14("DAY_14"),
    DAY_30("DAY_30"),
    MONTH_3("MONTH_3"),
    MONTH_6("MONTH_6"),
    YEAR_1("YEAR_1"),
    LIFETIME("LIFETIME"),
    CUSTOM("CUSTOM"),
    UNKNOWN__("UNKNOWN__");
}
