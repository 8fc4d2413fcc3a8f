/*
 * A single Function0 whose integer kind picks one of many unrelated actions, each casting the two
 * untyped slots, target and argument, to the types it expects. invoke is the entry point. Kinds 1,
 * 2, 3, 5, 6, 27 and 28 compute and return a value there. The side-effect kinds are forwarded to
 * perform and return Unit. Kinds 20 and 26, and any kind not listed, go to describe, which returns
 * a string. The class holds no state beyond its three constructor values. A kind paired with slots
 * of the wrong type fails at its first cast with a ClassCastException.
 */
package foundation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import uinode.LayoutNode
import feed.FeedListener as BundleCallbacks
import bundleitems.BundleItem
import feed.FeedListener as BundleNavigator
import app.ui.viewholder.BaseViewHolder as BundleScreen
import sections.CollectionHeaderItem as CollectionItem
import app.feed.adapter.CollectionListener as CollectionCallbacks
import app.ui.viewholder.BaseViewHolder as CollectionDetailScreen
import app.ui.viewholder.BaseViewHolder as CollectionScreen
import constraints.ConstraintHolder
import constraints.ConstraintObserver
import app.sharing.ShareRequestParams as ContentRequest
import content.model.ShareType as ContentType
import descriptors.FunctionDescriptor
import drawcache.DrawCacheNode
import drawcache.DrawCacheScope
import focus.FocusNode
import androidx.compose.ui.geometry.Rect as Bounds
import geometry.PackedPoint
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ApolloResponse
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazygrid.GridIntervalContent
import lazygrid.GridItemSource
import lazygrid.GridScrollState
import lazylayout.KeyIndexMap
import lazylist.ListIntervalContent
import lazylist.ListItemSource
import lazylist.ListScrollState
import logging.Logger2 as LogcatLogger
import messaging.MessagePresenter
import names.Identifier
import feed.FeedListener as ContentNavigator
import progress.ProgressActions
import purchases.PurchaseViewModel
import reflectcalls.AnnotationEntryRenderer
import reflectimpl.ReflectFunction
import reflectimpl.ReflectLambdas
import reflectimpl.ResolutionError
import reflectimpl.SignatureMapper
import relocation.ContentViewNode
import runnables.DispatchRunnable
import runtime.CompositionHandle
import runtime.CompositionInternals
import runtime.CompositionView
import runtime.MutableValue
import runtime.ReadableState
import runtime.RecomposeContext
import runtimecollection.GrowableArray
import runtimecollection.IdentitySet
import semantics.SemanticsConfig
import sizing.SizeConversions
import androidx.sqlite.db.SupportSQLiteQuery as SqlQuery
import text.PackedRange
import textentry.TextEntryModel
import textfield.TextFieldStateHolder
import textfield.TextHandle
import textinput.EditValue
import textinput.ImeActionValue
import textinput.KeyboardConfig
import textselection.SelectionController
import uilayout.PinnableLocals
import uilayout.PlacementScopeBase
import uimodifier.ModifierNode
import uinode.Coordinator
import uinode.DelegateHolderNode
import uinode.NodeUtils
import uinode.OwnerLookup
import uinode.PlacementParams
import uinode.PlacementPass
import uinode.SemanticsProvider
import uiplatform.AccessibilityBridge
import uiplatform.ComposeHostView
import uiplatform.ScrollObservation
import uiplatform.SemanticsEntry
import unit.PackedSize
import viewinterop.EmbeddedViewHolder
import app.widget.WidgetSize
import workprocessing.WorkStopper
import androidx.work.impl.StartStopToken as WorkIdentifier

/** Shared callback; [kind] selects the action that runs on [target] and [argument]. */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds kind 12 with the slots swapped relative to the parameters: the result reference
     * becomes target and the layout node becomes argument, matching the casts in the kind 12
     * branch of perform.
     */
    constructor(layoutNode: LayoutNode, result: Ref.ObjectRef<Any?>) : this(12, result, layoutNode)

    /**
     * Kinds 20 and 26 format an event from their two slots. Every other kind, including an
     * unlisted kind reaching here from invoke, treats target as an annotation class and argument
     * as its member values.
     */
    fun describe(): String {
        when (kind) {
            // Gives the mutation name and then the response data; when the response carries no
            // data, string concatenation prints it as "null".
            20 -> return "GQL API mutation response - event: " + (target as Mutation<*>).name() +
                "; response: " + (argument as ApolloResponse<*>).data
            26 -> {
                // A null widget size prints as "null" instead of failing. The four bounds are read
                // from the bundle by key, and getInt yields 0 for any key the bundle lacks.
                val widgetSize = (target as WidgetSize?).toString()
                val bundle = argument as Bundle
                return "onAppWidgetOptionsChanged - widgetSize: " + widgetSize + "; maxWidth: " +
                    bundle.getInt("appWidgetMaxWidth") + "; maxHeight: " + bundle.getInt("appWidgetMaxHeight") +
                    "; minWidth: " + bundle.getInt("appWidgetMinWidth") + "; minHeight: " +
                    bundle.getInt("appWidgetMinHeight")
            }
            else -> {
                val annotationClass = target as Class<*>
                val values = argument as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                // Entries are joined with ", " inside parentheses, so a class with canonical name
                // a.B and an empty map gives "@a.B()". Each entry's text comes from
                // AnnotationEntryRenderer, and a class without a canonical name prints "@null".
                values.entries.joinTo(builder, ", ", "(", ")", transform = AnnotationEntryRenderer.instance)
                return builder.toString()
            }
        }
    }

    /**
     * invoke forwards kinds 0, 4, 7 to 10, 12 to 19 and 21 to 25 here. Kind 25, and any kind not
     * matched below, falls to the last branch, which dispatches a bundle content request.
     */
    fun perform() {
        when (kind) {
            // Reads the PinnableLocals value seen from the node and stores it in the shared
            // reference, which SideEffectNode reads back after observeReads has run this lambda.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    NodeUtils.readLocal(argument as SideEffectNode, PinnableLocals.current)
            }
            4 -> {
                val newValue = target as EditValue
                val selection = newValue.selection
                val holder = argument as MutableValue
                // Only a change in the selection range or the composition replaces the held value.
                // A new value matching the held one in both is not written, even if other fields
                // differ.
                if (!PackedRange.equal(selection, (holder.value as EditValue).selection) ||
                    newValue.composition != (holder.value as EditValue).composition
                ) {
                    holder.value = newValue
                }
            }
            7 -> {
                val composition = target as CompositionHandle
                // The argument is only cast here, so an argument of another type throws before the
                // update runs.
                argument as RecomposeContext
                CompositionHandle.update(composition, null, null)
            }
            8 -> {
                val set = target as IdentitySet
                val composition = argument as CompositionView
                val values = set.values
                // Only indices below size are visited, so slots of the backing array past size are
                // never read.
                val size = set.size
                for (index in 0 until size) {
                    val value = values[index]
                    (composition as CompositionInternals).recordModification(value as Any)
                }
            }
            9 -> {
                (target as DrawCacheNode).buildCache.invoke(argument as DrawCacheScope)
            }
            // Stores the focus node's resolved properties in the shared reference for the caller
            // to read afterwards.
            10 -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as FocusNode).resolveProperties()
            }
            12 -> {
                // result.element must already hold a SemanticsConfig unless a clearing provider
                // comes first, because both the merge step and applyTo cast it.
                val nodes = (argument as LayoutNode).nodes
                val result = target as Ref.ObjectRef<Any?>
                // Walks the node chain, delegates included, and applies every semantics node to the result.
                if ((nodes.head.childKinds and 8) != 0) {
                    var node: ModifierNode? = nodes.head
                    while (node != null) {
                        if ((node.kinds and 8) != 0) {
                            var current: ModifierNode? = node
                            var pending: GrowableArray<ModifierNode>? = null
                            while (current != null) {
                                if (current is SemanticsProvider) {
                                    // A clearing provider replaces the result with a fresh config
                                    // and marks it as clearing. Anything applied by earlier nodes
                                    // in the chain is discarded.
                                    if (current.clearsDescendants()) {
                                        val config = SemanticsConfig()
                                        result.element = config
                                        config.clearing = true
                                    }
                                    if (current.mergesDescendants()) {
                                        (result.element as SemanticsConfig).merging = true
                                    }
                                    current.applyTo(result.element as SemanticsConfig)
                                } else if ((current.kinds and 8) != 0 && current is DelegateHolderNode) {
                                    // For a delegate holder, the delegates with bit 8 are counted.
                                    // A single match is followed in place, and the continue below
                                    // re-runs the loop without popping. From the second match on,
                                    // the first match is moved from current to pending and each
                                    // later match is pushed. pending is created with capacity 16
                                    // on first need.
                                    var delegate = current.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kinds and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = GrowableArray(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    pending.add(current)
                                                    current = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    // A count of 1 means current is now the only matching
                                    // delegate. For a count of 0, or of 2 or more, the next
                                    // current comes from pending instead.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The inner walk ends once popNode yields null.
                                current = NodeUtils.popNode(pending)
                            }
                        }
                        // Moves down the chain; every node whose kinds has bit 8 starts its own
                        // inner walk.
                        node = node.child
                    }
                }
            }
            13 -> {
                val pass = target as PlacementPass
                val lookahead = pass.coordinator().lookahead
                // The lookahead's scope is used when there is one. requireOwner is reached only
                // when there is no lookahead.
                val placementScope: PlacementScopeBase = lookahead?.placementScope
                    ?: (OwnerLookup.requireOwner(pass.layoutNode) as ComposeHostView).placementScope
                val params = argument as PlacementParams
                val layerBlock = params.layerBlock
                // A missing layer block means a plain placement at the given position and z-index;
                // otherwise the block is passed on to placeWithLayer.
                if (layerBlock == null) {
                    PlacementScopeBase.place(pass.coordinator(), params.position, params.zIndex)
                } else {
                    PlacementScopeBase.placeWithLayer(pass.coordinator(), params.position, params.zIndex, layerBlock)
                }
            }
            14 -> {
                val coordinator = target as Coordinator
                val canvas = argument as DrawCanvas
                coordinator.drawWithCanvas(canvas)
            }
            15 -> {
                val host = target as ComposeHostView
                val handler: ViewGroup = host.`getAndroidViewsHandler$ui_release`()
                val holder = argument as EmbeddedViewHolder
                // Detaches the holder view and then clears both maps. The node removed from
                // holderToLayoutNode is the key then removed from layoutNodeToHolder, which keeps
                // the two lookups matched.
                handler.removeViewInLayout(holder)
                val layoutNodeToHolder = host.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                val node = host.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                (layoutNodeToHolder as MutableMap<Any?, Any?>).remove(node)
                // Accessibility importance is set back to automatic once the view has been
                // detached.
                holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
            16 -> {
                val scope = target as ScrollObservation
                val horizontal = scope.horizontalRange
                val vertical = scope.verticalRange
                val lastX = scope.lastX
                val lastY = scope.lastY
                // The delta is the current position minus the last recorded one; for example,
                // lastX 10 and a current value of 25 give 15. With no range or no last value the
                // delta is 0, so the first call only records positions.
                val deltaX = if (horizontal != null && lastX != null) {
                    (horizontal.currentValue.invoke() as Number).toFloat() - lastX
                } else {
                    0.0f
                }
                val deltaY = if (vertical != null && lastY != null) {
                    (vertical.currentValue.invoke() as Number).toFloat() - lastY
                } else {
                    0.0f
                }
                // Nothing is refreshed or reported unless at least one axis moved.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val bridge = argument as AccessibilityBridge
                    val virtualId = bridge.toVirtualViewId(scope.nodeId)
                    // Refreshes the screen bounds of the accessibility-focused node before the
                    // host view is invalidated.
                    val focusedEntry = bridge.currentNodes()[bridge.focusedVirtualViewId] as SemanticsEntry?
                    if (focusedEntry != null) {
                        try {
                            val info = bridge.focusedNodeInfo
                            if (info != null) {
                                info.setBoundsInScreen(bridge.boundsInScreen(focusedEntry))
                            }
                        } catch (e: IllegalStateException) {
                            // bounds are left unchanged
                        }
                    }
                    bridge.hostView.invalidate()
                    val entry = bridge.currentNodes()[virtualId] as SemanticsEntry?
                    if (entry != null) {
                        val semanticsNode = entry.node
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                // Ranges are stored under the virtual id only when the entry has
                                // both a semantics node and a layout node, and then that subtree
                                // is reported as changed.
                                if (horizontal != null) {
                                    bridge.pendingHorizontalRanges.put(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    bridge.pendingVerticalRanges.put(virtualId, vertical)
                                }
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Last positions are recorded on every call, whether or not anything moved, so the
                // next delta is measured from here.
                if (horizontal != null) {
                    scope.lastX = horizontal.currentValue.invoke() as Float
                }
                if (vertical != null) {
                    scope.lastY = vertical.currentValue.invoke() as Float
                }
            }
            17 -> {
                // Logs only when the FragmentManager tag is loggable at Log.VERBOSE level, which
                // has the value 2.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                val effect = target as androidx.fragment.app.n_2
                val transitionImpl = effect.f
                // The !! throws a NullPointerException when the effect's q is null.
                val controller = effect.q!!
                val container = argument as ViewGroup
                // Passes a DispatchRunnable of kind 5, built from the same effect and container,
                // to animateToStart.
                transitionImpl.animateToStart(controller, DispatchRunnable(5, effect, container))
            }
            18 -> {
                (target as WorkStopper).stop(argument as WorkIdentifier, false)
            }
            19 -> {
                val tracker = (target as ConstraintHolder).tracker
                val observer = argument as ConstraintObserver
                // Removal and the emptiness check run under the tracker lock. Tracking stops only
                // when this call removed the last listener, and removing an observer that is
                // absent changes nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(observer) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            21 -> {
                val screen = target as CollectionScreen
                val callbacks = screen.listener as CollectionCallbacks
                val item = argument as CollectionItem
                // Kinds 21 and 22 build the same request from the collection item, with null in
                // the fifth and sixth slots; only the screen cast differs.
                val request = ContentRequest(
                    item.shareType, item.id, item.locked, item.metadata,
                    null, null, item.title, item.upgradeTarget
                )
                (callbacks as ContentNavigator).dispatch(request)
            }
            22 -> {
                val screen = target as CollectionDetailScreen
                val callbacks = screen.listener as CollectionCallbacks
                val item = argument as CollectionItem
                val request = ContentRequest(
                    item.shareType, item.id, item.locked, item.metadata,
                    null, null, item.title, item.upgradeTarget
                )
                (callbacks as ContentNavigator).dispatch(request)
            }
            23 -> {
                (target as TextEntryModel).onText(argument as String)
            }
            24 -> {
                val model = target as PurchaseViewModel
                val logger = model.logger
                val tag = model.tag
                (logger as LogcatLogger).debug(tag, "restorePurchases callback")
                // The steps run in this order: log, mark the restore as requested, refresh plans
                // from the billing's active plan and products, hide progress, then show the
                // message. A null message shows nothing.
                model.restoreRequested.set(true)
                model.updatePlans(model.billing.activePlan(), model.billing.activeProducts())
                ProgressActions.hideProgress(model)
                val message = argument as String?
                if (message != null) {
                    MessagePresenter.show(model, message, false, false)
                }
            }
            else -> {
                val screen = target as BundleScreen
                val callbacks = screen.listener as BundleCallbacks
                val type = ContentType.BUNDLE
                val item = argument as BundleItem
                // Bundle requests always carry ContentType.BUNDLE, an empty string in the seventh
                // slot, the label after it and null in the ninth slot.
                val request = ContentRequest(
                    type, item.contentId, item.isLocked, item.metadata,
                    null, null, "", item.label, null, item.upgradeTo
                )
                (callbacks as BundleNavigator).dispatch(request)
            }
        }
    }

    /**
     * Value kinds return their computed result, the side-effect kinds return Unit after perform,
     * and kinds 20, 26 and every unlisted kind return describe's string.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val content = (target as ReadableState).value as ListIntervalContent
                val state = argument as ListScrollState
                // The key-index map covers the scroll state's current nearest range over the
                // latest content; kind 2 does the same for grids.
                val keyIndexMap = KeyIndexMap(state.position.nearestRange.value as IntRange, content)
                ListItemSource(state, content, keyIndexMap)
            }
            2 -> {
                val content = (target as ReadableState).value as GridIntervalContent
                val state = argument as GridScrollState
                val keyIndexMap = KeyIndexMap(state.position.nearestRange.value as IntRange, content)
                GridItemSource(state, content, keyIndexMap)
            }
            3 -> {
                // Returns the given bounds when present. Otherwise it returns a rect sized to the
                // node's coordinates, or null when the node has no coordinates.
                val bounds = target as Bounds?
                if (bounds == null) {
                    val coordinates = (argument as ContentViewNode).coordinates()
                    if (coordinates != null) {
                        SizeConversions.toRect(SizeConversions.toSize(coordinates.size()))
                    } else {
                        null
                    }
                } else {
                    bounds
                }
            }
            5 -> {
                val onImeAction = (target as TextFieldStateHolder).onImeAction
                val imeAction = (argument as KeyboardConfig).imeAction
                onImeAction.invoke(ImeActionValue(imeAction))
                // Always returns true after passing the configured IME action to the callback.
                true
            }
            6 -> {
                val manager = target as SelectionController
                val handleSize = ((argument as MutableValue).value as PackedSize).packed
                // The result stays UNSPECIFIED unless a drag is active, the text is non-empty, a
                // handle is being dragged, and both a layout result and the text are available.
                val dragPosition = manager.currentDragPosition()
                var result = PackedPoint.UNSPECIFIED
                if (dragPosition != null) {
                    val text = manager.state?.textDelegate?.text
                    if (text != null && text.plainText.length != 0) {
                        val handle = manager.draggingHandle.value as TextHandle?
                        if (handle != null) {
                            // Cursor and selection-start handles take the upper 32 bits of the
                            // packed selection; the end handle takes the lower 32 bits.
                            val offset = when (handle) {
                                TextHandle.Cursor, TextHandle.SelectionStart -> manager.currentValue().selection shr 32
                                TextHandle.SelectionEnd -> manager.currentValue().selection and 0xffffffffL
                            }
                            val rawOffset = offset.toInt()
                            val layoutResult = manager.state?.layoutResult()
                            if (layoutResult != null) {
                                val currentText = manager.state?.textDelegate?.text
                                if (currentText != null) {
                                    // Maps the offset into the transformed text and clamps it to 0
                                    // through the text length; for example, 12 in a 10-character
                                    // text becomes 10.
                                    val transformed = manager.offsetMapping.originalToTransformed(rawOffset)
                                        .coerceIn(0, currentText.plainText.length)
                                    val x = PackedPoint.x(layoutResult.toLayoutPosition(dragPosition.packedValue))
                                    val layout = layoutResult.layout
                                    val line = layout.lineForOffset(transformed)
                                    val lineLeft = layout.lineLeft(line)
                                    val lineRight = layout.lineRight(line)
                                    // Taking the min and max of lineLeft and lineRight lets the
                                    // clamp work whichever of the two is larger. Example: for a
                                    // line spanning 10..200 and a handle width of 40, x 250 clamps
                                    // to 200 at distance 50, which is more than 20, so the result
                                    // is UNSPECIFIED. x 210 is at distance 10 and gives x 200.
                                    val clampedX = x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                    // Too far from the line for half the handle width: no position.
                                    if (Math.abs(x - clampedX) > (handleSize shr 32).toInt() / 2) {
                                        result = PackedPoint.UNSPECIFIED
                                    } else {
                                        // The y value is the middle of the line; a top of 30 and a
                                        // bottom of 50 give 40.
                                        val lineTop = layout.lineTop(line)
                                        result = PackedPoint.pack(
                                            clampedX,
                                            (layout.lineBottom(line) - lineTop) / 2 + lineTop
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                PackedPoint(result)
            }
            0, 4, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19, 21, 22, 23, 24, 25 -> {
                perform()
                Unit
            }
            20, 26 -> describe()
            // Passes the argument, as a SqlQuery, to the query method of target's d and returns
            // that result.
            27 -> (target as io.sentry.android.sqlite.b_2).d.query(argument as SqlQuery)
            28 -> {
                val function = target as ReflectFunction
                val container = function.container
                val name = argument as String
                val signature = function.signature
                // The name "<init>" selects the container's constructors; any other name selects
                // its functions with that name.
                val candidates: Collection<Any?> = if (name == "<init>") {
                    container.constructorDescriptors().toList()
                } else {
                    container.functionsNamed(Identifier.of(name))
                }
                val matching = ArrayList<Any?>()
                for (candidate in candidates) {
                    // A candidate matches only when its mapped JVM signature string equals the
                    // function's signature exactly.
                    if (SignatureMapper.map(candidate as FunctionDescriptor).asString() == signature) {
                        matching.add(candidate)
                    }
                }
                // Exactly one match is required. No match, or several, such as two overloads
                // mapping to the same signature, throws a ResolutionError that lists every
                // candidate, or says " no members found" when there were none.
                if (matching.size != 1) {
                    val members = candidates.joinToString("\n", transform = ReflectLambdas.describeMember)
                    throw ResolutionError(
                        com.google.android.gms.ads.internal.client.a_2.r(
                            "Function '", name, "' (JVM signature: ", signature, ") not resolved in "
                        ).append(container).append(':')
                            .append(if (members.length == 0) " no members found" else "\n" + members)
                            .toString()
                    )
                }
                matching.single() as FunctionDescriptor
            }
            else -> describe()
        }
    }
}
