package app.input

/**
 * The schema's ContributorType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class ContributorType(val rawValue: String) {
    DEFAULT("DEFAULT"),
    INTERVIEWER("INTERVIEWER"),
    INTERVIEWEE("INTERVIEWEE"),
    UNKNOWN__("UNKNOWN__");
}
