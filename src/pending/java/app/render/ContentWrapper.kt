/*
 * Holds the arguments of one of three composable calls so Compose can invoke that call again as a
 * restart block with a fresh composer. Each public constructor fixes the kind and packs its
 * arguments into the same generic fields. invoke casts them back in the same order for the
 * matching call: kind 0 goes to VisibilityAnimations.animate, kind 1 to the dropdown of a
 * MenuScopeImpl and kind 2 to c_2.j. Go by the constructor, not the field names:
 * sharedTransitionHost, for example, holds the enter spec, the menu scope or the click callback,
 * depending on kind.
 */
package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.base.ScrollPosition
import app.interaction.InteractionHub
import app.menu.MenuScope
import app.menu.MenuScopeImpl
import app.motion.VisibilityAnimations
import app.style.ColorSet
import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda

/** Restart block that calls one of three composables again with the captured arguments. */
class ContentWrapper private constructor(
    val kind: Int,
    val isFullScreen: Boolean,
    val transition: Modifier,
    val sharedTransitionHost: Any?,
    val key: Any?,
    val ambientProvider: Any?,
    val wrapFunction: Function<*>,
    val changedFlags: Int,
    val token: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 2: the click callback goes into sharedTransitionHost, colors into key, interactions
     * into ambientProvider and content into wrapFunction.
     */
    constructor(
        onClick: Function0<*>,
        transition: Modifier,
        isFullScreen: Boolean,
        colors: ColorSet,
        interactions: InteractionHub,
        content: Function2<*, *, *>,
        changedFlags: Int,
        token: Int,
    ) : this(2, isFullScreen, transition, onClick, colors, interactions, content, changedFlags, token)

    /**
     * Kind 1: the scope, dismiss callback and scroll position fill the three generic slots in that
     * order.
     */
    constructor(
        scope: MenuScope,
        isFullScreen: Boolean,
        onDismiss: Function0<*>,
        transition: Modifier,
        scrollPosition: ScrollPosition,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
        token: Int,
    ) : this(1, isFullScreen, transition, scope, onDismiss, scrollPosition, content, changedFlags, token)

    /**
     * Kind 0: enter, exit and label fill the three generic slots in that order.
     */
    constructor(
        isFullScreen: Boolean,
        transition: Modifier,
        enter: EnterSpec,
        exit: ExitSpec,
        label: String,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
        token: Int,
    ) : this(0, isFullScreen, transition, enter, exit, label, content, changedFlags, token)

    /**
     * p2 is ignored. The stored changed flags are reused with bit 0 set through
     * updateChangedFlags, and token passes through unchanged. Kind 1 requires the stored scope to
     * be a MenuScopeImpl.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> VisibilityAnimations.animate(
                isFullScreen,
                transition,
                sharedTransitionHost as EnterSpec,
                key as ExitSpec,
                ambientProvider as String,
                wrapFunction as Function3<*, *, *, *>,
                p1,
                updateChangedFlags(changedFlags or 1),
                token,
            )
            1 -> {
                val scope = sharedTransitionHost as MenuScope
                val onDismiss = key as Function0<*>
                val scrollPosition = ambientProvider as ScrollPosition
                val content = wrapFunction as Function3<*, *, *, *>
                val flags = updateChangedFlags(changedFlags or 1)
                (scope as MenuScopeImpl).dropdown(
                    isFullScreen,
                    onDismiss,
                    transition,
                    scrollPosition,
                    content,
                    p1,
                    flags,
                    token,
                )
            }
            else -> c_2.j(
                sharedTransitionHost as Function0<*>,
                transition,
                isFullScreen,
                key as ColorSet,
                ambientProvider as InteractionHub,
                wrapFunction as Function2<*, *, *>,
                p1,
                updateChangedFlags(changedFlags or 1),
                token,
            )
        }
    }
}
