/*
 * Turns one stored target into composable content: invoke picks a branch by kind, casts target,
 * and either renders it directly or, for list, grid and pager items, finds the item's interval and
 * calls that interval's item lambda. Direct kinds pass only the stored flags and ignore the
 * incoming changed value; item kinds read it to decide whether to skip.
 */
package app.runtime

import androidx.compose.ui.platform.ComposeView
import callbacks.ContentCallback
import composition.ComposeFlags
import composition.RenderComposer
import composition.RenderComposerImpl
import concurrency.ScopeFunctions
import content.ContentState
import grid.GridInterval
import grid.GridItemProvider
import grid.GridScope
import image.ImageContent
import kotlin.jvm.internal.Lambda
import list.ListInterval
import list.ListItemProvider
import overlay.OverlayView
import pager.PagerInterval
import pager.PagerItemProvider
import pager.PagerScope
import screens.ScreenContent
import sheet.SheetView
import window.WindowContentView
import window.WindowView

/**
 * Renders the content of [target]; [kind] selects how the target is rendered.
 * For the item kinds, [changedFlags] holds the item index.
 */
class ContentLambda(val changedFlags: Int, val kind: Int, val target: Any?) :
    Lambda<Unit>(2), Function2<RenderComposer, Int, Unit> {

    override fun invoke(composer: RenderComposer, changed: Int) {
        when (this.kind) {
            // OR with 1 sets bit 0 before the flags go through updateChangedFlags; every
            // direct-render kind does the same.
            0 -> {
                (target as FeatureCardItem).render(composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                // Masking with 11 keeps bits 0, 1 and 3, so the result is 2 only for values like 2
                // or 6, never 3 or 10; even then the group is skipped only if canSkip agrees.
                if ((changed and 11) == 2) {
                    val impl = composer as RenderComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                val provider = target as ListItemProvider
                // Subtracting the interval's start gives the position inside it: with intervals
                // starting at 0 and 5, index 7 maps to local position 2.
                val interval = provider.intervalContent.intervals.intervalAt(changedFlags)
                val localIndex = changedFlags - interval.startIndex
                val itemContent = (interval.value as ListInterval).item
                itemContent.invoke(provider.scope, localIndex, composer, 0)
            }
            2 -> {
                ScopeFunctions.showContent(target as ContentCallback, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            3 -> {
                // Same skip test as kind 1; grid items get the shared GridScope instance and 6 as
                // their flags.
                if ((changed and 11) == 2) {
                    val impl = composer as RenderComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                val interval = (target as GridItemProvider).intervalContent.intervals.intervalAt(changedFlags)
                val localIndex = changedFlags - interval.startIndex
                (interval.value as GridInterval).item.invoke(GridScope.INSTANCE, localIndex, composer, 6)
            }
            4 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as RenderComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                // Pager lookups go through intervalList(), but the index math matches kind 1.
                val interval = (target as PagerItemProvider).intervalContent.intervalList().intervalAt(changedFlags)
                val localIndex = changedFlags - interval.startIndex
                (interval.value as PagerInterval).item.invoke(PagerScope.INSTANCE, localIndex, composer, 0)
            }
            5 -> {
                ScreenContent.show(target as ContentState, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            6 -> {
                (target as OverlayView).Content(composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            7 -> {
                (target as SheetView).Content(composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                (target as ComposeView).Content(composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            9 -> {
                (target as WindowView).Content(composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            10 -> {
                (target as WindowContentView).Content(composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
            else -> {
                // Every kind outside 0 to 10, negative ones included, lands here with target cast
                // to ImageContent.
                com.bumptech.glide.c_2.g(target as ImageContent, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
