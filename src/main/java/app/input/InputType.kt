package app.input

/**
 * The schema's InputType enum as the server sends it ([rawValue]): a question sheet's kind, under the names
 * ResponseMapper reads as QuestionType; UNKNOWN__ stands for a value added to the schema after this build.
 */
enum class InputType(val rawValue: String) {
    CTA("CTA"),
    MULTI_CHOICE("MULTI_CHOICE"),
    CHOICE("CHOICE"),
    TEXT("TEXT"),
    SCALE("SCALE"),
    UNKNOWN__("UNKNOWN__")
}
