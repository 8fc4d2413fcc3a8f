/*
 * Stores the arguments of one of two composable calls so Compose can run that call again as a
 * restart block. The scoped visibility constructor sets kind 0 and the click constructor sets kind
 * 1. Each constructor packs three call-specific values into firstValue, secondValue and
 * thirdValue. invoke casts them back in that order and calls VisibilityAnimations.animateInScope
 * for kind 0 or c_2.h for any other kind.
 */
package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.graphics.OutlineShape
import app.interaction.InteractionHub
import app.layout.ContentScope
import app.motion.VisibilityAnimations
import app.style.ColorSet
import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda

/** Restart block that calls one of two composables again with the captured arguments. */
class OverlayWrapper private constructor(
    val kind: Int,
    val receiver: Any?,
    val enabled: Boolean,
    val modifier: Modifier,
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
    val content: Function<*>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 0: enter, exit and label go into the first, second and third value slots, and the scope
     * into receiver.
     */
    constructor(
        scope: ContentScope,
        enabled: Boolean,
        modifier: Modifier,
        enter: EnterSpec,
        exit: ExitSpec,
        label: String,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, scope, enabled, modifier, enter, exit, label, content, changedFlags, defaultFlags)

    /**
     * Kind 1: the click callback goes into receiver, and shape, colors and interactions fill the
     * three value slots.
     */
    constructor(
        onClick: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        shape: OutlineShape,
        colors: ColorSet,
        interactions: InteractionHub,
        content: Function2<*, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, onClick, enabled, modifier, shape, colors, interactions, content, changedFlags, defaultFlags)

    /**
     * p2 is ignored. changedFlags with bit 0 set goes through updateChangedFlags, and defaultFlags
     * passes through unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> VisibilityAnimations.animateInScope(
                receiver as ContentScope,
                enabled,
                modifier,
                firstValue as EnterSpec,
                secondValue as ExitSpec,
                thirdValue as String,
                content as Function3<*, *, *, *>,
                p1,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> c_2.h(
                receiver as Function0<*>,
                modifier,
                enabled,
                firstValue as OutlineShape,
                secondValue as ColorSet,
                thirdValue as InteractionHub,
                content as Function2<*, *, *>,
                p1,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
