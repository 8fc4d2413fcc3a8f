/*
 * Draws the content first and then a rounded rect over it through DrawScopeShapes, choosing one of
 * three paths. When fillEnabled is set it draws with the painter alone. When the x corner of
 * centerOffset is below radius it does a clipped painter draw. Otherwise it draws with the fill
 * and border colors and the stroke shape.
 */
package foundation

import drawscope.DrawContentScope
import drawscope.DrawScopeShapes
import drawscope.StrokeStyle
import geometry.CornerValues
import geometry.SizeValues
import graphics.PaintSource
import kotlin.jvm.internal.Lambda
import uinode.LayoutDrawScope

/** Draws the content and then the border shape on top of it. */
class DrawBorderLambda(
    val fillEnabled: Boolean,
    val painter: PaintSource,
    val centerOffset: Long,
    val radius: Float,
    val strokeWidth: Float,
    val fillColor: Long,
    val borderColor: Long,
    val shape: StrokeStyle
) : Lambda<Unit>(1), Function1<DrawContentScope, Unit> {

    override fun invoke(contentScope: DrawContentScope) {
        val scope = contentScope as LayoutDrawScope
        scope.drawContent()
        if (fillEnabled) {
            DrawScopeShapes.drawRoundRect(scope, painter, 0L, 0L, centerOffset, null, 246)
        } else {
            val cornerX = CornerValues.x(centerOffset)
            // The clip is inset by strokeWidth on each side; for example, a width of 100 and a
            // strokeWidth of 4 clip x to 4..96.
            if (cornerX < radius) {
                val inset = strokeWidth
                val canvasScope = scope.canvasScope
                val width = SizeValues.width(canvasScope.size())
                val right = width - strokeWidth
                val bottom = SizeValues.height(canvasScope.size()) - strokeWidth
                val drawContext = canvasScope.drawContext
                // The size is saved before clipping so it can be put back once the canvas has been
                // restored.
                val previousSize = drawContext.currentSize()
                // Clip to the stroke ring, draw, then restore canvas and size.
                drawContext.canvas().save()
                drawContext.transform.clipRect(inset, inset, right, bottom, 0)
                DrawScopeShapes.drawRoundRect(scope, painter, 0L, 0L, centerOffset, null, 246)
                drawContext.canvas().restore()
                drawContext.restoreSize(previousSize)
            } else {
                // Only this path passes fillColor, borderColor and shape, together with an offset
                // combined from centerOffset and radius.
                DrawScopeShapes.drawRoundRect(
                    scope, painter, fillColor, borderColor,
                    androidx.compose.foundation.a_2.n(centerOffset, radius), shape, 208
                )
            }
        }
    }
}
