package app.json

/** What a JSON string writes for each ASCII character: null where the character is written as it is. */
object JsonEscapes {
    @JvmField
    val replacements: Array<String?> = arrayOfNulls<String>(128).also {
        for (i in 0 until 0x20) it[i] = String.format("\\u%04x", i)
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        it['\u000c'.code] = "\\f"
    }
}
