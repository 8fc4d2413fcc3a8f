package adapters

/**
 * Hands a flag on to [function]. Kind 17 is the rating sheet's share flow: the host calls it with
 * true once the share is ready, which enables the share button again.
 */
class FunctionAdapter(
    private val function: (Boolean) -> Unit,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) = function(value)
}
