package app.dispatch2

import com.google.common.base.Supplier

/**
 * Supplies [value] to the player builder: [kind] 0 the load control, 1 the track selector, 2 the
 * media source factory.
 */
class n_2(private val value: Any, private val kind: Int) : Supplier<Any> {
    override fun get(): Any = value
}
