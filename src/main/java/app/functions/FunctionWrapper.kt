package app.functions

/**
 * Hands its two arguments on to [function]: an option and its checked state (the [kind] 3 form a
 * grouped multi-select row uses), or a store answer and its event (kind 2, the player's product query).
 */
class FunctionWrapper<A, B>(
    private val function: (A, B) -> Unit,
    private val kind: Int
) : (A, B) -> Unit {

    override fun invoke(first: A, second: B) = function(first, second)
}
