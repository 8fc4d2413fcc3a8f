/*
 * Placement callback in which stepIndex picks a placement call on the target, and step 5 works out
 * its own position. Steps 0, 1, 2, 8, 10 and 11 use z1.y0_2.c, and step 14 uses z1.y0_2.h. Step 5
 * computes its position, and every other step, including out-of-range indexes, uses z1.y0_2.g,
 * each at zero offset.
 */
package app.render

class TransitionStepLambda(
    val stepIndex: Int,
    val target: z1.z0_2
) : Function1<z1.y0_2, Unit> {
    override fun invoke(scope: z1.y0_2) {
        applyTransition(scope)
    }

    /**
     * Step 5 is the only step that reads target.d or target.w or calls target.e0 directly.
     */
    fun applyTransition(scope: z1.y0_2) {
        when (stepIndex) {
            0 -> {
                z1.y0_2.c(target, 0, 0, 0.0f)
                return
            }
            1 -> {
                z1.y0_2.c(target, 0, 0, 0.0f)
                return
            }
            2 -> {
                z1.y0_2.c(target, 0, 0, 0.0f)
                return
            }
            3 -> {
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
            4 -> {
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
            5 -> {
                // Offsets here are packed Longs with x in the high 32 bits and y in the low 32
                // bits, split by shifts and masks and repacked with c10.j_2.b.
                var offset = v2.i_2.b
                // Right-to-left layouts with a known parent width get a mirrored x position
                if (z1.y0_2.a(scope) != v2.l_2.Ltr && z1.y0_2.b(scope) != 0) {
                    // The mirrored x is the width minus target.d minus the offset's x, while y is
                    // kept. With a width of 400, d of 100 and an offset x of 20, x becomes 280.
                    val mirrored = c10.j_2.b(
                        z1.y0_2.b(scope) - target.d - (offset shr 32).toInt(),
                        (offset and 0xffffffffL).toInt()
                    )
                    var tPos = target.w
                    // Adds the target's w position component by component to the mirrored offset;
                    // a sum outside Int range wraps.
                    val finalPos = c10.j_2.b(
                        (mirrored shr 32).toInt() + (tPos shr 32).toInt(),
                        (mirrored and 0xffffffffL).toInt() + (tPos and 0xffffffffL).toInt()
                    )
                    // Applies the final position with 0.0f and null passed as e0's other
                    // arguments.
                    target.e0(finalPos, 0.0f, null)
                } else {
                    // For Ltr layouts, or when the width reads 0, the offset is added to target.w
                    // without mirroring.
                    var tPos = target.w
                    val finalPos = c10.j_2.b(
                        (offset shr 32).toInt() + (tPos shr 32).toInt(),
                        (offset and 0xffffffffL).toInt() + (tPos and 0xffffffffL).toInt()
                    )
                    target.e0(finalPos, 0.0f, null)
                }
                return
            }
            6 -> {
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
            7 -> {
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
            8 -> {
                z1.y0_2.c(target, 0, 0, 0.0f)
                return
            }
            9 -> {
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
            10 -> {
                z1.y0_2.c(target, 0, 0, 0.0f)
                return
            }
            11 -> {
                z1.y0_2.c(target, 0, 0, 0.0f)
                return
            }
            12 -> {
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
            13 -> {
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
            14 -> {
                z1.y0_2.h(scope, target, 0, 0)
                return
            }
            else -> {
                // Any index above 14 or below 0 falls through to z1.y0_2.g, the same as step 3.
                z1.y0_2.g(scope, target, 0, 0)
                return
            }
        }
    }
}
