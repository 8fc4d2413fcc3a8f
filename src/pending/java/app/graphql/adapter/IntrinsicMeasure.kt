/*
 * Produces one width or height for a layout modifier or a measure policy. Each of the eight sizing
 * functions builds inputs tagged min or max and width or height, and builds constraints from the
 * given size. It then calls e with a z1.s_2 made from the scope and its layoutDirection, and
 * returns the result's height or width. A layout helper and an IllegalStateException builder
 * follow.
 */
package app.graphql.adapter

import kotlin.jvm.internal.Intrinsics

fun layoutModifierMaxIntrinsicHeight(
    layoutModifier: z1.w_2,
    measureScope: z1.r_2,
    measurable: z1.q_2,
    width: Int,
): Int {
    // The Max and Height pair here matches this function's name. Each layoutModifier sibling
    // passes the pair for its own name, always with 0 as the last argument.
    val itemPlaceable = z1.o0(measurable, z1.p0.Max, z1.q0_2.Height, 0)
    // Height variants pass width first, 0 second and 13 third to lc.l_2.b. Width variants pass 0,
    // height and 7 instead.
    val constraints = lc.l_2.b(width, 0, 13)
    return layoutModifier
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceable, constraints)
        .height
}

// z1.m_2 takes (measurable, 1 = min / 2 = max, 1 = width / 2 = height)
fun measurePolicyMaxIntrinsicHeight(
    measurePolicy: z1.k0_2,
    measureScope: z1.r_2,
    measurables: List<z1.q_2>,
    width: Int,
): Int {
    // Each measurable gets one z1.m_2 built with 2, 2, so the list keeps the input order and size.
    // An empty measurables list gives an empty list to e.
    val itemPlaceables = ArrayList<z1.m_2>(measurables.size).apply {
        measurables.forEach { measurable ->
            add(z1.m_2(measurable, 2, 2))
        }
    }
    val constraints = lc.l_2.b(width, 0, 13)
    return measurePolicy
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceables, constraints)
        .height
}

fun layoutModifierMaxIntrinsicWidth(
    layoutModifier: z1.w_2,
    measureScope: z1.r_2,
    measurable: z1.q_2,
    height: Int,
): Int {
    val itemPlaceable = z1.o0(measurable, z1.p0.Max, z1.q0_2.Width, 0)
    val constraints = lc.l_2.b(0, height, 7)
    return layoutModifier
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceable, constraints)
        .width
}

fun measurePolicyMaxIntrinsicWidth(
    measurePolicy: z1.k0_2,
    measureScope: z1.r_2,
    measurables: List<z1.q_2>,
    height: Int,
): Int {
    // By the codes noted above, 2, 1 picks max and width, the counterpart of 2, 2 in the
    // max-height version.
    val itemPlaceables = ArrayList<z1.m_2>(measurables.size).apply {
        measurables.forEach { measurable ->
            add(z1.m_2(measurable, 2, 1))
        }
    }
    val constraints = lc.l_2.b(0, height, 7)
    return measurePolicy
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceables, constraints)
        .width
}

fun layoutModifierMinIntrinsicHeight(
    layoutModifier: z1.w_2,
    measureScope: z1.r_2,
    measurable: z1.q_2,
    width: Int,
): Int {
    val itemPlaceable = z1.o0(measurable, z1.p0.Min, z1.q0_2.Height, 0)
    val constraints = lc.l_2.b(width, 0, 13)
    return layoutModifier
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceable, constraints)
        .height
}

fun measurePolicyMinIntrinsicHeight(
    measurePolicy: z1.k0_2,
    measureScope: z1.r_2,
    measurables: List<z1.q_2>,
    width: Int,
): Int {
    val itemPlaceables = ArrayList<z1.m_2>(measurables.size).apply {
        measurables.forEach { measurable ->
            add(z1.m_2(measurable, 1, 2))
        }
    }
    val constraints = lc.l_2.b(width, 0, 13)
    return measurePolicy
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceables, constraints)
        .height
}

fun layoutModifierMinIntrinsicWidth(
    layoutModifier: z1.w_2,
    measureScope: z1.r_2,
    measurable: z1.q_2,
    height: Int,
): Int {
    val itemPlaceable = z1.o0(measurable, z1.p0.Min, z1.q0_2.Width, 0)
    val constraints = lc.l_2.b(0, height, 7)
    return layoutModifier
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceable, constraints)
        .width
}

fun measurePolicyMinIntrinsicWidth(
    measurePolicy: z1.k0_2,
    measureScope: z1.r_2,
    measurables: List<z1.q_2>,
    height: Int,
): Int {
    val itemPlaceables = ArrayList<z1.m_2>(measurables.size).apply {
        measurables.forEach { measurable ->
            add(z1.m_2(measurable, 1, 1))
        }
    }
    val constraints = lc.l_2.b(0, height, 7)
    return measurePolicy
        .e(z1.s_2(measureScope, measureScope.layoutDirection), itemPlaceables, constraints)
        .width
}

fun layout(
    measureScope: z1.m0_2,
    width: Int,
    height: Int,
    placementBlock: (Any?) -> Unit,
): z1.l0_2 {
    // Callers cannot supply a map here, because u always gets emptyMap() along with the size and
    // the placement block.
    return measureScope.u(
        width,
        height,
        emptyMap(),
        placementBlock
    )
}

/**
 * Both checks run before the exception is built. A null reader or customScalarAdapters makes
 * checkNotNullParameter throw with readerName or customScalarAdaptersName in its message, instead
 * of returning the IllegalStateException.
 */
fun illegalStateFor(
    reader: wa.d_2?,
    readerName: String,
    customScalarAdapters: sa.n_2?,
    customScalarAdaptersName: String,
    message: String,
): IllegalStateException {
    Intrinsics.checkNotNullParameter(reader, readerName)
    Intrinsics.checkNotNullParameter(customScalarAdapters, customScalarAdaptersName)
    return IllegalStateException(message)
}
