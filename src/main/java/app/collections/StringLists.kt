package app.collections

/** The response field names an adapter matches, in order, as a fixed list (`listOf` for strings). */
fun listOfStrings(vararg names: String): List<String> = ListOf.of(*names)
