package l0

/** Thin stand-in for a library's unit holder: [a] is the Unit value a finished step yields. */
object o0 {
    @JvmField
    val a: Unit = Unit
}
