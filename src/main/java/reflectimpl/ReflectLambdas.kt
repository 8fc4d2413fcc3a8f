package reflectimpl

/** Renderers of reflection's error messages. */
object ReflectLambdas {
    /** One member per line, as its text. */
    @JvmField
    val describeMember: (Any?) -> CharSequence = { it.toString() }
}
