package app.input

/**
 * The schema's Store enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class Store(val rawValue: String) {
    APPLE("APPLE"),
    STRIPE("STRIPE"),
    PLAY("PLAY"),
    TEST("TEST"),
    UNKNOWN__("UNKNOWN__")
}
