/*
 * Suspending lambda that, on its first run, stores its received value in the target's field b and
 * then calls v with the target and itself as continuation. create copies i and v into a fresh
 * instance that keeps the value in e.
 */
package z

class n1_2(
    @JvmField val i: o1_2,
    @JvmField val v: (Any?, Any?) -> Any?,
    completion: wv.a_2?
) : yv.i_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField var d: Int = 0
    @JvmField var e: Any? = null

    override fun create(value: Any?, completion: wv.a_2): wv.a_2 {
        val lambda = n1_2(i, v, completion)
        lambda.e = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as u1_2?, p2 as wv.a_2) as n1_2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = xv.a_2.COROUTINE_SUSPENDED
        val label = d
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            sv.q_2.b(result)
        } else {
            sv.q_2.b(result)
            val scope = e as u1_2?
            val target = i
            target.b = scope
            // Set before v is called, so a resume after suspension lands in the label 1 branch and
            // just returns Unit.
            d = 1
            if (v.invoke(target, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
