/*
 * Formats one map entry as text; for example, key "x" with arrayOf(1, 2) gives x=[1, 2].
 */
package reflectcalls

/** Renders an annotation's argument as name=value. */
object AnnotationEntryRenderer {
    @JvmField
    val instance: (Map.Entry<*, *>) -> CharSequence = { entry ->
        val value = entry.value
        entry.key.toString() + "=" + if (value is Array<*>) value.contentToString() else value.toString()
    }
}
