/*
 * Provides a three-argument measure callback for a lazy layout. It adds the stored offsets to the
 * incoming width and height. It fits each to the packed constraints and calls layout on the
 * factory's measure scope with that size, an empty map and the caller's placement block. measure
 * and invoke both branch on kind, but every branch runs the same steps, so kind never changes the
 * result. The factory must be a LazyItemFactoryHolder or the cast throws.
 */
package app.lambda

import app.collections.Maps
import app.constraints.LazyLayoutMeasure
import app.functions.TriFunction
import app.layout.MeasureResult
import app.lazylayout.LazyItemFactory
import app.lazylayout.LazyItemFactoryHolder
import kotlin.jvm.internal.Lambda

internal class MeasureLambda(
    val factory: LazyItemFactory,
    val constraints: Long,
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int
) : Lambda<Any?>(3), TriFunction {
    fun measure(
        width: Int,
        height: Int,
        onResult: (Any?) -> Any?
    ): MeasureResult {
        val mode = kind
        val itemFactory = factory
        val extraHeight = offsetY
        val bounds = constraints
        val extraWidth = offsetX
        return when (mode) {
            0 -> {
                // The offsets enlarge the requested size before fitting; for example width 100
                // with offsetX 16 asks constrainWidth for 116 within the packed bounds in
                // constraints.
                val constrainedWidth = LazyLayoutMeasure.constrainWidth(width + extraWidth, bounds)
                val constrainedHeight = LazyLayoutMeasure.constrainHeight(height + extraHeight, bounds)
                val map = Maps.emptyMap()
                (itemFactory as LazyItemFactoryHolder).measureScope.layout(
                    constrainedWidth,
                    constrainedHeight,
                    map,
                    onResult
                )
            }

            else -> {
                val constrainedWidth = LazyLayoutMeasure.constrainWidth(width + extraWidth, bounds)
                val constrainedHeight = LazyLayoutMeasure.constrainHeight(height + extraHeight, bounds)
                val map = Maps.emptyMap()
                (itemFactory as LazyItemFactoryHolder).measureScope.layout(
                    constrainedWidth,
                    constrainedHeight,
                    map,
                    onResult
                )
            }
        }
    }

    /**
     * p1 and p2 must be Numbers and p3 a one-argument function, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> measure((p1 as Number).toInt(), (p2 as Number).toInt(), p3 as (Any?) -> Any?)
            else -> measure((p1 as Number).toInt(), (p2 as Number).toInt(), p3 as (Any?) -> Any?)
        }
    }
}
