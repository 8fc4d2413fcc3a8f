package app.input

/**
 * The schema's WorkStage enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class WorkStage(val rawValue: String) {
    FULL_TIME("FULL_TIME"),
    PART_TIME("PART_TIME"),
    SCHOOL("SCHOOL"),
    UNEMPLOYED("UNEMPLOYED"),
    LEADERSHIP("LEADERSHIP"),
    RETIRED("RETIRED"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__")
}
