/*
 * Packs several Compose callbacks into one three-argument lambda, and the integer kind picks what
 * happens when Compose or a collector invokes it. invoke forwards to dispatch. dispatch sends
 * kinds 0, 1 and 4 to measure, kinds 2, 3, 5 and 6 to composeModifier, kind 7 to node
 * materialization and every other kind to building callback objects. Kind 5 of composeModifier
 * wraps a remembered TypefaceHolder in a new ComposeLambda of kind 4, so that layout's measure
 * step reads the holder. Each composeModifier branch opens and closes its own replaceable groups.
 * The remembered values depend on the composer visiting those slots in the same order on every
 * composition.
 */
package app.render

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.base.ChapterDrawRepeat
import app.base.ComposedFactory
import app.blocks.DeferredBlock
import app.callbacks.ActionCallback
import app.checks.CapturedChecks
import app.flow.Collector
import app.layout.ApplicationLambda
import app.layout.ApplicationLambdaWrapper
import app.layout.ContentWrapperFunction
import app.mapping.ChapterPositions
import app.mapping.ChapterSizeCallback
import app.mapping.MappingDefaults
import app.sources.CallbackSource
import app.targets.BlockTarget
import app.text.TextMeasureHelper
import app.text.TypefaceHolder
import kotlin.jvm.internal.Lambda

/**
 * Three-argument lambda whose [kind] selects a composed modifier factory (2, 3, 5, 6),
 * a measure block (0, 1, 4), a node modifier materializer (7) or a collector step (8 and up).
 */
class ComposeLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every call goes through dispatch, so the kind decides which argument types are expected and
     * cast. If the kind and the arguments do not match, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = dispatch(kind, p1, p2, p3)

    /**
     * Only dispatch calls this, for kinds 2, 3, 5 and 6; kind 6 lands in the else branch. Each
     * branch wraps its work in an outer replaceable group so its remembered slots line up across
     * recompositions.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier = when (kind) {
        2 -> {
            composer.startReplaceableGroup(-1608161351)
            val func = captured as Function1<*, *>
            // Remembers the wrapper keyed on func. A new ContentWrapperFunction is built on first
            // composition, while the slot is still Empty, or when changed reports a different
            // func. Otherwise the same object is returned.
            composer.startReplaceableGroup(1157296644)
            val k = composer.changed(func)
            var v = composer.rememberedValue()
            if (k || v == Composer.Empty) {
                v = ContentWrapperFunction(func)
                composer.updateRememberedValue(v)
            }
            composer.endReplaceableGroup()
            val transformer = v as ContentWrapperFunction
            composer.endReplaceableGroup()
            transformer
        }

        3 -> {
            composer.startReplaceableGroup(-1415685722)
            val block = captured as ApplicationLambda
            // Same remember pattern as kind 2, keyed on the captured ApplicationLambda instead.
            composer.startReplaceableGroup(1157296644)
            val k = composer.changed(block)
            var v = composer.rememberedValue()
            if (k || v == Composer.Empty) {
                v = ApplicationLambdaWrapper(block)
                composer.updateRememberedValue(v)
            }
            composer.endReplaceableGroup()
            val repeater = v as ApplicationLambdaWrapper
            composer.endReplaceableGroup()
            repeater
        }

        // Keeps a minimum size computed from the text style and resolved typeface.
        5 -> {
            composer.startReplaceableGroup(1582736677)
            val density = composer.consume(LocalDensity)
            val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
            val layoutDir = composer.consume(LocalLayoutDirection)
            val textStyle = captured as TextStyle

            // The resolved style is recomputed only when the captured style or the layout
            // direction changes. Both changed calls are joined with or rather than ||, so each key
            // is recorded in the slot table on every composition.
            composer.startReplaceableGroup(511388516)
            var k = composer.changed(textStyle) or composer.changed(layoutDir)
            var v = composer.rememberedValue()
            if (k || v == Composer.Empty) {
                v = resolveDefaults(textStyle, layoutDir)
                composer.updateRememberedValue(v)
            }
            composer.endReplaceableGroup()
            val resolved = v as TextStyle

            composer.startReplaceableGroup(511388516)
            // Typeface resolution is keyed on the resolver and the resolved style. Missing weight,
            // style and synthesis fall back to Normal, Normal and All before resolve returns the
            // State whose value is read below.
            k = composer.changed(fontFamilyResolver) or composer.changed(resolved)
            v = composer.rememberedValue()
            if (k || v == Composer.Empty) {
                val weight = resolved.fontWeight ?: FontWeight.Normal
                val fontStyle = resolved.fontStyle ?: FontStyle.Normal
                val fontSynthesis = resolved.fontSynthesis ?: FontSynthesis.All
                v = fontFamilyResolver.resolve(resolved.fontFamily, weight, fontStyle, fontSynthesis)
                composer.updateRememberedValue(v)
            }
            composer.endReplaceableGroup()
            val typefaceRequest = v as State<*>

            // The holder is remembered with no key, so one instance lives as long as this slot. It
            // is updated in place below rather than replaced.
            composer.startReplaceableGroup(-492369756)
            v = composer.rememberedValue()
            if (v == Composer.Empty) {
                val initialResult = typefaceRequest.value
                v = TypefaceHolder().also {
                    it.layoutDir = layoutDir
                    it.density = density
                    it.fontFamilyResolver = fontFamilyResolver
                    it.resolvedTextStyle = textStyle
                    it.typeface = initialResult
                    it.textMeasure = TextMeasureHelper.create(textStyle, density, fontFamilyResolver)
                }
                composer.updateRememberedValue(v)
            }
            composer.endReplaceableGroup()
            val holder = v as TypefaceHolder

            // Compares the current inputs with those stored in the holder and rebuilds textMeasure
            // only when one of them differs. Because the State value is read during composition, a
            // typeface that resolves later invalidates this composition and reaches this check
            // again.
            val currentTypeface = typefaceRequest.value
            if (layoutDir != holder.layoutDir || density != holder.density ||
                fontFamilyResolver != holder.fontFamilyResolver ||
                resolved != holder.resolvedTextStyle ||
                currentTypeface != holder.typeface) {
                holder.layoutDir = layoutDir
                holder.density = density
                holder.fontFamilyResolver = fontFamilyResolver
                holder.resolvedTextStyle = resolved
                holder.typeface = currentTypeface
                holder.textMeasure = TextMeasureHelper.create(resolved, density, fontFamilyResolver)
            }

            // The measure lambda captures the holder itself, not its textMeasure, so measurement
            // reads whatever value the holder carries when it runs.
            val layout = Modifier.layout(
                ComposeLambda(holder, 4) as MeasureScope.(Measurable, Constraints) -> MeasureResult
            )
            composer.endReplaceableGroup()
            layout
        }

        else -> {
            // Reached for kind 6. The IntSize state is remembered without a key so it survives
            // recomposition, and it is shared by the draw lambda and the size callback built
            // below.
            composer.startReplaceableGroup(1980580247)
            val density = composer.consume(LocalDensity)
            composer.startReplaceableGroup(-492369756)
            var holder = composer.rememberedValue()
            if (holder == Composer.Empty) {
                holder = mutableStateOf(IntSize.Zero)
                composer.updateRememberedValue(holder)
            }
            composer.endReplaceableGroup()
            val stateRef = holder as MutableState<*>
            val positions = captured as ChapterPositions
            val drawLambda = ChapterDrawRepeat(6, positions, stateRef)
            composer.startReplaceableGroup(-753410549)
            // The size callback is rebuilt only when the state object or the density changes. The
            // draw lambda is created anew on every composition.
            val measured = composer.changed(stateRef) or composer.changed(density)
            var nextLambda = composer.rememberedValue()
            if (measured || nextLambda == Composer.Empty) {
                nextLambda = ChapterSizeCallback(density, stateRef, 1)
                composer.updateRememberedValue(nextLambda)
            }
            val sizeLambda = nextLambda as Function1<*, *>
            composer.endReplaceableGroup()
            val conn = MappingDefaults.converter
            val factory = ComposedFactory(2, drawLambda, sizeLambda)
            // composed defers building the real modifier until the element is composed; the
            // factory receives both the draw lambda and the size callback.
            val result = modifier.composed(NoInspectorInfo, factory as @Composable Modifier.() -> Modifier)
            composer.endReplaceableGroup()
            result
        }
    }

    /**
     * Kinds 0, 1 and 4 expect a measure scope, a measurable and constraints. Kinds 2, 3, 5 and 6
     * expect a modifier, a composer and a changed-flags number. Kind 7 expects an updater and a
     * composer. Every other kind treats p1 as a Collector.
     */
    private fun dispatch(kind: Int, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> measure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
        1 -> measure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
        4 -> measure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
        2, 3, 5, 6 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composeModifier(modifier, composer)
        }
        // Materializes the captured modifier onto the node and records the composite key hash.
        7 -> {
            val updaterComposer = (p1 as SkippableUpdater<*>).composer
            val composer = p2 as Composer
            (p3 as Number).toInt()
            val compositeKeyHash = composer.compoundKeyHash
            val materialized = composer.materialize(captured as Modifier)
            updaterComposer.startReplaceableGroup(509942095)
            Updater<ComposeUiNode>(updaterComposer).set(materialized, ComposeUiNode.SetModifier)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The modifier is set on every call, but the key hash is applied only while inserting
            // or when the remembered hash differs, so an unchanged node skips that update.
            if (updaterComposer.inserting || updaterComposer.rememberedValue() != compositeKeyHash) {
                updaterComposer.updateRememberedValue(compositeKeyHash)
                updaterComposer.apply(compositeKeyHash, setKeyHash)
            }
            updaterComposer.endReplaceableGroup()
            Unit
        }
        else -> {
            // Kind 8 builds an ActionCallback from p3 and the captured source. Any other kind here
            // builds a DeferredBlock from the captured target and p2, and p3 is not used.
            val collector = p1 as Collector
            when (kind) {
                8 -> ActionCallback(p3, captured as CallbackSource, collector, 3)
                else -> DeferredBlock(14, captured as BlockTarget, p2)
            }
        }
    }

    /**
     * Kinds 0 and 1 measure the child with the incoming constraints unchanged and report its size
     * as the layout size; only their placement actions differ. Kind 4 uses the else branch.
     */
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
        when (kind) {
            0 -> {
                val result = measurable.measure(constraints)
                scope.layout(
                    result.width,
                    result.height,
                    placementBlock = TargetPlaceAction(1, result, captured as LayoutTarget),
                )
            }
            1 -> {
                val result = measurable.measure(constraints)
                CapturedChecks.verify(captured)
                // A look-ahead pass fails here.
                if (scope.isLookingAhead) {
                    result.width
                    throw NullPointerException()
                }
                scope.layout(result.width, result.height, placementBlock = ChapterPlaceAction(0, result))
            }
            // Coerces the stored minimum size into the incoming constraints.
            else -> {
                c_2.b(Modifier, 0.0f, 3)
                // textMeasure packs two ints into one Long: the high 32 bits hold the minimum
                // width and the low 32 bits the minimum height. Example: a packed width 120 and
                // height 40, under constraints with width 0..100 and height 0..200, gives minWidth
                // 100 and minHeight 40.
                val minSize = (captured as TypefaceHolder).textMeasure
                val result = measurable.measure(
                    constraints.copy(
                        minWidth = (minSize shr 32).toInt()
                            .coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = (minSize and 0xffffffffL).toInt()
                            .coerceIn(constraints.minHeight, constraints.maxHeight),
                    )
                )
                // The layout takes the child's measured size, which already respects the raised
                // minimums.
                scope.layout(result.width, result.height, placementBlock = ChapterPlaceAction(9, result))
            }
        }
}
