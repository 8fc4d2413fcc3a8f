/*
 * Captures a composable's full parameter set so it can be called again later with only a Composer
 * and an Int. invoke passes every captured field and the composer, in a fixed order, to one call.
 * minWidth and minHeight go through Composition.updateChangedFlags and flags goes unchanged.
 */
package app.lambda

import app.alignment.ColorsHolder
import app.alignment.IndicationHolder
import app.alignment.LayoutNodeState
import app.arrangement.InteractionSourceHolder
import app.arrangement.MeasurePolicyHolder
import app.arrangement.PaddingHolder
import app.foundation.ShapeHolder
import app.runtime.Composer
import app.runtime.Composition
import kotlin.jvm.internal.Lambda

internal class ContentLambda(
    val layoutNode: LayoutNodeState,
    val state: LazyListState,
    val measurePolicy: MeasurePolicyHolder,
    val enabled: Boolean,
    val focusable: Boolean,
    val shape: ShapeHolder,
    val checked: Boolean,
    val elevation: Int,
    val colors: ColorsHolder,
    val interactionSource: InteractionSourceHolder,
    val indication: IndicationHolder,
    val contentPadding: PaddingHolder,
    val onClick: (Any?) -> Any?,
    val minWidth: Int,
    val minHeight: Int,
    val flags: Int
) : Lambda<Any?>(2), (Composer, Int) -> Unit {
    override final fun invoke(composer: Composer, value: Int) {
        // minWidth has bit 1 forced on with "or 1" before conversion, so the value passed always
        // has bit 1 set; minHeight is converted as stored.
        com.bumptech.glide.c_2.l(layoutNode, state, measurePolicy, enabled, focusable, shape, checked, elevation, colors, interactionSource, indication, contentPadding, onClick, composer, Composition.updateChangedFlags(minWidth or 1), Composition.updateChangedFlags(minHeight), flags)
    }
}
