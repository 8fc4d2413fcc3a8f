package app.input

/**
 * The schema's ResultStatus enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class ResultStatus(val rawValue: String) {
    // The collection layouts (a collection's layout is this enum; the app reads them as MCCollectionLayout).
    SCROLL("SCROLL"), SNAP_SCROLL("SNAP_SCROLL"), SHORT_LIST("SHORT_LIST"), FULL_LIST("FULL_LIST"), CHECK_LIST("CHECK_LIST"),
    GRID_2("GRID_2"), SHORT_GRID_2("SHORT_GRID_2"), GRID_1("GRID_1"), SHORT_GRID_1("SHORT_GRID_1"),
    HORIZONTAL_GRID_2("HORIZONTAL_GRID_2"), PLAYLIST("PLAYLIST"),
    IN_PROGRESS("IN_PROGRESS"),
    UNKNOWN__("UNKNOWN__");
}
