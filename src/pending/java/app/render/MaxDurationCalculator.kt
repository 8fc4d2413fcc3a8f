/*
 * Mode 0 reports whether a transition's current and target values are both PostExit. Any other
 * mode returns the largest duration-like value across the transition's own entries and its child
 * transitions.
 */
package app.render

class MaxDurationCalculator(
    val transitionState: x.t1_2<*>,
    val calcIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (calcIndex) {
            0 -> {
                var curVal = transitionState.b()
                var postExit = w.n0_2.PostExit
                // Identity comparison suffices because PostExit is a single enum constant; true
                // needs both values at PostExit, not just one.
                return if (curVal === postExit && transitionState.c.value === postExit) true else false
            }
            else -> {
                // Starting at 0 means empty lists give 0 and negative values never win. For
                // entries 300 and 120 and a child value of 450, the result is 450.
                var result: Long = 0L
                var items = transitionState.h
                var idx = 0
                var len = items.size
                while (idx < len) {
                    result = maxOf(result, items[idx].a().h)
                    idx = idx + 1
                }
                var children = transitionState.i
                var idx2 = 0
                var len2 = children.size
                while (idx2 < len2) {
                    var childDurationFlow = children[idx2].l
                    // The child value is read as a Number and widened to Long, so Int and Long
                    // values compare alike.
                    result = maxOf(result, (childDurationFlow.value as Number).toLong())
                    idx2 = idx2 + 1
                }
                return result
            }
        }
    }
}
