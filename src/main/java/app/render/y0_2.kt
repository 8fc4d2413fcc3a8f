package app.render

/** An animated visibility scope with its [c] transition state; [Transition.e] is set while it is visible. */
interface y0_2 : x0_2 {
    val c: Transition

    interface Transition {
        val e: Boolean
    }
}
