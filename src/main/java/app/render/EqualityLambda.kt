package app.render

import kotlin.jvm.internal.Lambda

/** Kind 0 tests its argument for equality with [expected]; the other kinds return [expected]. */
class EqualityLambda(
    val expected: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 == expected
        // Kinds other than 0 require a Number argument but ignore its value.
        1 -> {
            (p1 as Number).toInt()
            expected
        }
        else -> {
            (p1 as Number).toInt()
            expected
        }
    }
}
