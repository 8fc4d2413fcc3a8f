/*
 * Suspending velocity pipeline over the p2_2 in v. It first dispatches the available velocity
 * through f.b, then hands what v2.p_2.d leaves to v.b, and finally passes the remainder and the
 * consumed velocity to f.a. The returned v2.p_2 combines the three results through v2.p_2.d. Label
 * e records the stage, while fields i and d carry the available velocity and the stage's velocity
 * across suspension.
 */
package z

class o2_2(
    @JvmField val v: p2_2,
    completion: wv.a_2?
) : yv.i_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField var d: Long = 0
    @JvmField var e: Int = 0
    @JvmField var i: Long = 0

    override fun create(value: Any?, completion: wv.a_2): wv.a_2 {
        val lambda = o2_2(v, completion)
        // Only the packed value a is kept, not the wrapper.
        lambda.i = (value as v2.p_2).a
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val velocity = (p1 as v2.p_2).a
        val completion = p2 as wv.a_2
        return (create(v2.p_2(velocity), completion) as o2_2).invokeSuspend(Unit)
    }

    /**
     * Each label branch restores its locals from the fields and the resumed result, and the label
     * checks below then let control fall through the remaining stages in order.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = xv.a_2.COROUTINE_SUSPENDED
        val label = e
        val logic = v
        val available: Long
        var velocityLeft = 0L
        var velocityConsumed = 0L
        var preConsumed: Any? = null
        var consumed: Any? = null
        var postConsumed: Any? = null
        when (label) {
            0 -> {
                sv.q_2.b(result)
                available = i
                val dispatcher = logic.f
                i = available
                e = 1
                preConsumed = dispatcher.b(available, this)
                if (preConsumed === suspended) {
                    return suspended
                }
            }
            1 -> {
                available = i
                sv.q_2.b(result)
                preConsumed = result
            }
            2 -> {
                velocityLeft = d
                available = i
                sv.q_2.b(result)
                consumed = result
            }
            3 -> {
                velocityConsumed = d
                available = i
                sv.q_2.b(result)
                postConsumed = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Fling with what is left after the pre-fling dispatch.
        if (label <= 1) {
            velocityLeft = v2.p_2.d(available, (preConsumed as v2.p_2).a)
            i = available
            d = velocityLeft
            e = 2
            consumed = logic.b(velocityLeft, this)
            if (consumed === suspended) {
                return suspended
            }
        }
        // Dispatch the post-fling with the consumed and remaining velocity.
        if (label <= 2) {
            velocityConsumed = (consumed as v2.p_2).a
            val dispatcher = logic.f
            val remaining = v2.p_2.d(velocityLeft, velocityConsumed)
            // i and d are rewritten before each suspending call because a resume reads them back
            // in branch 2 or 3.
            i = available
            d = velocityConsumed
            e = 3
            postConsumed = dispatcher.a(remaining, velocityConsumed, this)
            if (postConsumed === suspended) {
                return suspended
            }
        }
        // Reached after all three stages, either directly or after resuming at label 3.
        return v2.p_2(v2.p_2.d(available, v2.p_2.d(velocityConsumed, (postConsumed as v2.p_2).a)))
    }
}
