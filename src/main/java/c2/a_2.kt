package c2

/** A view whose content is composable; [Content] composes it. */
interface a_2 {
    @Suppress("FunctionName")
    fun Content(composer: u0.n_2, flags: Int)
}
