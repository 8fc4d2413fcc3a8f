package app.onboarding2

/**
 * Which question sheets to fetch: the sheet id [source] names (from the deep link that opened the
 * sheet) and the sheet group [index]; a null value leaves that filter out.
 */
class QuestionRequest(val source: String?, val index: String?)
