/*
 * Packs many small callbacks into one Function1, and kind, fixed at construction, picks which one
 * runs. Each branch casts the three untyped slots, first, second and third, to the types it needs.
 * The generic invoke is the single entry point. It casts its argument and routes kinds 0, 1, 19
 * and 24 to the effect overload, 2 and 17 to the layer overload, 4 and 18 to onScrollDelta, 5 to 9
 * and 15 to draw, 12 and 22 to the drawing overload, 14 to runTextAction, and any kind it does not
 * list to invokeSignUp. The remaining kinds are handled inline and cover scrolling, text input,
 * semantics, drag and drop, navigation, analytics, feature checks and image results. The object
 * keeps no state beyond its four constructor values. Each call therefore relies on the slots
 * holding the types its kind expects: a wrong type fails the cast with a ClassCastException, and a
 * null in a non-null cast fails with a NullPointerException.
 */
package app.ui

import adapters.ResultAdapter
import analytics.AnalyticsManager
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.node.Owner
import androidx.lifecycle.LifecycleOwner
import bounds.BoundsChecks
import com.segment.analytics.Traits
import common.TransitionResolver
import core.Calls
import data.AuthRepository
import data.FunctionAdapter
import data.RepositoryMapper
import dates.DateFormats
import device.DeviceInfo
import disposal.Disposals
import dragdrop.DropEvent
import dragdrop.DropNode
import dragdrop.DropTargetNode
import drawing.DrawingScope
import drawing.FillStyle
import entries.EntryFactory
import events.AnalyticsEvent
import features.FeatureClient
import features.FeatureRequestBlock
import features.FeatureResult
import formatting.IdFormatter
import geometry.Offsets
import graphics.Colors
import graphics.LayerProperties
import graphics.LayerScope
import graphics.NativeCanvases
import graphics.Pivot
import graphics.ShadowStyle
import history.StackNode
import imageload.ImageHandler
import imageload.ImageResultMapper
import imaging.ImageResult
import imaging.ImageSource
import input.CommitTextCommand
import input.EditProcessor
import input.ImeActionValue
import input.InputSession
import input.OffsetMap
import input.TextValue
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.ArrangementPolicy
import layout.DpOffsetNode
import layout.MeasuredItems
import layout.PaddingNode
import layout.PxOffsetNode
import layout.ShiftNode
import lazylist.ItemProvider
import lazylist.ListState
import lazylist.ScrollToIndexBlock
import logging.Logger2 as AppLogger
import mappers.UseCaseMapper
import measure.Measured
import measure.MeasuringScope
import measure.PlaceScope
import navanim.AnimScope
import navanim.AnimSpec
import navhost.NavigatorHost
import navigation.BackStackEntry
import navigation.Destination
import navigation.RouteNavigator
import nodes.NodeOwners
import nodes.TraversableItem
import nodes.TraverseAction
import paragraphs.ParagraphRanges
import platform.DropManager
import platform.OwnerView
import requests.CredentialsRequest
import requests.EmailSignUpRequest
import requests.PhoneSignUpRequest
import requests.ProfileSignUpRequest
import requests.SignInRequest
import requests.TokenRequest
import runtime.EffectResult
import runtime.EffectScope
import runtime.MutableValue
import runtime.ValueState
import rx.RxSingle
import rxops.MappedSingle
import saveable.RegistryHolder
import saveable.SaveableHolder
import scrolling.ScrollDeltaScope
import scrolling.ScrollingNode
import selection.SelectionEditor
import semantics.ActionKeys
import semantics.PropertyKeys
import semantics.SemanticsAction
import semantics.SemanticsConfig
import semantics.SemanticsReceiver
import session.TokenChecker
import settle.SettleBlock
import settle.SettleCompletion
import settle.SettleState
import sheet.PanelAction
import sheet.PanelState
import sheet.PanelValue
import sheet.SheetDimens
import sheet.SheetMetrics
import signup.SignUpHandler
import signup.SignUpMethod
import signup.SignUpParams
import app.signup.SignUpUseCase
import statelist.StateList
import tasks.TaskJob
import tasks.TaskScope
import textfield.EditCommands
import textfield.KeyCommand
import textfield.KeyInput
import textfield.PathCollector
import textfield.TextLayoutHolder
import textlayout.Paragraphs
import textlayout.TextRanges
import textstyle.Decoration
import textstyle.UnspecifiedForeground
import textutil.TextUtils
import transition.EffectCleanup
import transition.EnterAnimImpl
import transition.ExitAnimImpl
import transition.TransitionSpec
import transition.VisibilityPhase
import unit.PackedOffset
import unit.PixelDensity
import unnamed.Values
import viewinterop.ViewHolder

/**
 * Shared function object; [kind] selects which of the merged behaviours runs.
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles a scroll delta for kind 4 and starts a settle step for every other kind. The generic
     * invoke sends kinds 4 and 18 here after turning its Number argument into a Float.
     */
    fun onScrollDelta(p0: Float) {
        when (kind) {
            4 -> {
                // The sign maps the delta into the node's own direction: -1 normally and 1 when
                // reverseDirection is set. Multiplying the consumed amount by the same sign turns
                // it back into the caller's direction, so it can be compared with p0.
                val direction = if ((first as ScrollingNode).reverseDirection) 1.0f else -1.0f
                val delta = direction * p0
                val consumed = (second as ScrollDeltaScope).consume(delta) * direction
                // Worked example: p0 = 10 with reverseDirection false gives delta -10. If consume
                // returns -6, consumed is 6, and since 6 < 10 the job is cancelled. A fully
                // consumed delta leaves the job running.
                if (Math.abs(consumed) < Math.abs(p0)) {
                    val job = third as TaskJob
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $p0)"
                    val cancellation = CancellationException(message)
                    // The cause is set explicitly to null. A Throwable accepts initCause only
                    // once, so no cause can be attached to this exception later.
                    cancellation.initCause(null)
                    job.cancel(cancellation)
                }
            }
            else -> {
                // Kinds other than 4 treat first as the task scope and second as the settle state.
                // The SettleBlock carries the delta p0, and the SettleCompletion attached through
                // onCompletion receives the same state plus the optional Function0 held in third.
                val state = second as SettleState?
                com.bumptech.glide.d_2.D0(first as TaskScope?, null, null, SettleBlock(state, p0, null), 3)
                    .onCompletion(SettleCompletion(state, third as Function0<*>?, 1))
            }
        }
    }

    /**
     * Places measured content inside a PlaceScope for kinds 5 to 9 and 15, where 15 takes the else
     * branch. Each branch reads its node, placeable and density from the slots in a different
     * order, so the slot layout must match the kind.
     */
    fun draw(p0: PlaceScope) {
        when (kind) {
            5 -> {
                // Kind 5 rounds the node's x and y to whole pixels with the measuring scope in
                // third. It places the placeable from second with placeRelative when rtlAware is
                // set and with plain place otherwise.
                val node = first as DpOffsetNode
                if (node.rtlAware) {
                    val placeable = second as Measured?
                    val density: PixelDensity = third as MeasuringScope
                    PlaceScope.placeRelative(p0, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    val placeable = second as Measured?
                    val density: PixelDensity = third as MeasuringScope
                    val x = density.roundToPx(node.x)
                    val y = density.roundToPx(node.y)
                    PlaceScope.place(placeable, x, y, 0.0f)
                }
            }
            6 -> {
                val node = first as PxOffsetNode
                // The node's offset function is called with the measuring scope and returns a
                // PackedOffset whose 64-bit value holds x in the high 32 bits and y in the low 32
                // bits. Example: 0x0000000A00000014 unpacks to x = 10 and y = 20. Unlike kinds 5
                // and 7, the placeable here sits in third, and placement goes through the layer
                // variants.
                val packed = (node.offset.invoke(second as MeasuringScope?) as PackedOffset).packedValue
                if (node.rtlAware) {
                    PlaceScope.placeRelativeWithLayer(p0, third as Measured?, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    PlaceScope.placeWithLayer(p0, third as Measured?, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
            }
            7 -> {
                // Kind 7 repeats the steps of kind 5 for a ShiftNode with the same slot order:
                // node first, placeable second, measuring scope third.
                val node = first as ShiftNode
                if (node.rtlAware) {
                    val placeable = second as Measured?
                    val density: PixelDensity = third as MeasuringScope
                    PlaceScope.placeRelative(p0, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    val placeable = second as Measured?
                    val density: PixelDensity = third as MeasuringScope
                    val x = density.roundToPx(node.x)
                    val y = density.roundToPx(node.y)
                    PlaceScope.place(placeable, x, y, 0.0f)
                }
            }
            8 -> {
                // Kind 8 places the placeable at its padding's leading corner. The left padding is
                // resolved against the scope's layout direction, the top padding needs no
                // direction, and both are rounded to whole pixels.
                val placeable = first as Measured?
                val scope = second as MeasuringScope
                val node = third as PaddingNode
                val x = scope.roundToPx(node.padding.leftPadding(scope.layoutDirection))
                val y = scope.roundToPx(node.padding.topPadding())
                PlaceScope.place(placeable, x, y, 0.0f)
            }
            // Kind 9 hands placement of every measured item to the ArrangementPolicy, starting at
            // offset 0 and using the layout direction of the scope in third.
            9 -> (first as ArrangementPolicy).placeItems(p0, second as MeasuredItems?, 0, (third as MeasuringScope).layoutDirection)
            else -> {
                // Kind 15 places the placeable from third at the origin. The main placeable from
                // first goes to its right, separated by a gap, and is raised by half of its own
                // height.
                val placeable = first as Measured
                val width = placeable.width
                val density: PixelDensity = second as MeasuringScope
                // The gap depends on the main placeable's width: wideGap when it is more than
                // twice the rounded threshold, narrowGap otherwise. Example: a threshold rounding
                // to 24 px and a width of 60 give 60 > 48, so wideGap is used.
                val gap = if (width > density.roundToPx(SheetDimens.threshold) * 2) SheetDimens.wideGap else SheetDimens.narrowGap
                val other = third as Measured
                PlaceScope.placeRelative(p0, other, 0, 0)
                val otherWidth = other.width
                // Example: an other width of 40, a gap rounding to 8 px and a height of 30 put the
                // main placeable at (48, -15). Integer division truncates, so a height of 31 also
                // gives -15.
                PlaceScope.placeRelative(p0, placeable, density.roundToPx(gap) + otherWidth, -placeable.height / 2)
            }
        }
    }

    /**
     * Runs the effect-style kinds and returns the EffectResult built for each of them. The generic
     * invoke routes kinds 0, 1, 19 and 24 here, and kind 24 lands in the else branch.
     */
    fun invoke(scope: EffectScope): EffectResult {
        when (kind) {
            0 -> {
                // Kind 0 registers the callback with the dispatcher, tied to the lifecycle owner.
                // The returned CallbackDisposer holds that same callback.
                val dispatcher = first as OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackHandlerCallback
                dispatcher.addCallback(owner, callback)
                return CallbackDisposer(callback, 1)
            }
            1 -> {
                // Kind 1 does no work up front. The list, the untyped second slot and the spec all
                // go straight into the returned EffectCleanup.
                val list = first as StateList?
                val spec = third as TransitionSpec?
                return EffectCleanup(list, second, spec)
            }
            19 -> {
                val holder = first as SaveableHolder
                // A key may be registered only once while its registry is held. A second
                // registration with the same key throws before any state changes. Example:
                // registering key a twice fails with the message Key a was used multiple times.
                if (holder.registries.containsKey(second)) {
                    val message = "Key $second was used multiple times "
                    throw IllegalArgumentException(message.toString())
                }
                // Once the key is claimed, any saved state stored for it is dropped and the
                // registry holder from third is put under the key. The returned cleanup receives
                // the registry holder, the saveable holder and the key.
                holder.savedStates.remove(second)
                val registries = holder.registries
                val registryHolder = third as RegistryHolder?
                registries.put(second, registryHolder)
                return EffectCleanup(registryHolder, holder, second)
            }
            else -> {
                // Kind 24 appends the entry to the state list right away. The returned cleanup
                // receives the navigator, the entry and the list.
                val list = first as StateList
                val entry = second as BackStackEntry?
                list.add(entry)
                val navigator = third as NavigatorHost?
                return EffectCleanup(navigator, entry, list)
            }
        }
    }

    /**
     * Single entry point for every kind. Kinds that share an overload are grouped, so the argument
     * is cast once to that overload's parameter type. Any kind not listed, including a negative
     * one, reaches invokeSignUp, and its argument must then be a String.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 19, 24 -> return invoke(p1 as EffectScope)
            2 -> {
                invoke(p1 as LayerScope)
                return Unit
            }
            3 -> {
                // Kind 3 picks a scale pivot from the visibility phase ordinal. Ordinal 0 prefers
                // the enter scale's origin and falls back to the exit scale, 1 uses the Pivot in
                // first directly, 2 prefers the exit scale and falls back to enter, and any other
                // ordinal throws.
                val ordinal = (p1 as VisibilityPhase).ordinal
                val origin: Pivot?
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        origin = first as Pivot?
                    } else {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val exitScale = (third as ExitAnimImpl).data.scale
                        if (exitScale != null) {
                            origin = Pivot(exitScale.origin)
                        } else {
                            val enterScale = (second as EnterAnimImpl).data.scale
                            origin = if (enterScale != null) Pivot(enterScale.origin) else null
                        }
                    }
                } else {
                    val enterScale = (second as EnterAnimImpl).data.scale
                    if (enterScale != null) {
                        origin = Pivot(enterScale.origin)
                    } else {
                        val exitScale = (third as ExitAnimImpl).data.scale
                        origin = if (exitScale != null) Pivot(exitScale.origin) else null
                    }
                }
                // When no origin is found, including a null first for ordinal 1, the result uses
                // Pivot.center. A fresh Pivot is always built from the packed value.
                val packed = if (origin != null) origin.packed else Pivot.center
                return Pivot(packed)
            }
            4, 18 -> {
                // Any Number is accepted, so an Int or Double delta is turned into a Float before
                // dispatch.
                onScrollDelta((p1 as Number).toFloat())
                return Unit
            }
            5, 6, 7, 8, 9, 15 -> {
                draw(p1 as PlaceScope)
                return Unit
            }
            10 -> {
                // Kind 10 checks the index against an item count read fresh from the provider that
                // first returns, accepting 0 up to itemCount minus 1. Example: with 5 items, index
                // 5 or -1 throws IllegalArgumentException, while index 4 passes.
                val index = (p1 as Number).toInt()
                val totalItemsCount = (first as Function0<*>).invoke() as ItemProvider
                if (index < 0 || index >= totalItemsCount.itemCount()) {
                    val message = com.google.android.gms.ads.internal.client.a_2.m("Can't scroll to index ", index,
                        ", it is out of bounds [0, ").append(totalItemsCount.itemCount()).append(')').toString()
                    throw IllegalArgumentException(message)
                }
                // Only an in-range index leads to a ScrollToIndexBlock carrying the list state and
                // the index being passed along with the task scope. The branch then returns true.
                val scope = second as TaskScope?
                val listState = third as ListState?
                com.bumptech.glide.d_2.D0(scope, null, null, ScrollToIndexBlock(listState, index, null), 3)
                return true
            }
            11 -> {
                // Kind 11 stores the whole TextValue in second, but only text changes reach the
                // callback in first. hasChanges is computed against the string in third before
                // third is overwritten. Example: with "ab" stored, new text "ab" with a moved
                // selection updates both states and skips the callback, while new text "abc" calls
                // it with "abc".
                val newValue = p1 as TextValue
                (second as MutableValue).value = newValue
                val state = third as MutableValue
                val hasChanges = (state.value as String?) != newValue.content.text
                val inputValue = newValue.content
                state.value = inputValue.text
                if (hasChanges) {
                    (first as Function1<Any?, Any?>).invoke(inputValue.text)
                }
                return Unit
            }
            12, 22 -> {
                invoke(p1 as DrawingScope)
                return Unit
            }
            13 -> {
                val commands = p1 as List<*>
                // Kind 13 applies the command list through the EditProcessor to get the new value.
                // The session is read from the ObjectRef at call time, so a session assigned after
                // construction is seen, and a null session skips the update. The session is
                // updated before onValueChange runs.
                val processor = first as EditProcessor
                val onValueChange = second as Function1<Any?, Any?>
                val session = (third as Ref.ObjectRef<*>).element as InputSession?
                val value = processor.apply(commands)
                session?.update(null, value)
                onValueChange.invoke(value)
                return Unit
            }
            14 -> {
                runTextAction(p1 as SelectionEditor)
                return Unit
            }
            16 -> {
                // Kind 16 sets the label from first, which may be null. It adds a dismiss action
                // only while the panel's current anchored value is Open; in any other state no
                // dismiss action is added.
                val receiver = p1 as SemanticsReceiver
                val title = first as String?
                val key = PropertyKeys.label
                key.set(receiver, title)
                val panelState = second as PanelState
                if ((panelState.anchored.current.value as PanelValue?) == PanelValue.Open) {
                    val scope = third as TaskScope?
                    val closeAction = PanelAction(1, panelState, scope)
                    val dismissKey = ActionKeys.dismiss
                    val action = SemanticsAction(null, closeAction)
                    (receiver as SemanticsConfig).put(dismissKey, action)
                }
                return Unit
            }
            17 -> {
                invoke(p1 as LayerScope)
                return Unit
            }
            20 -> {
                // Kind 20 is called once per drop node. A node that accepts the event is added to
                // the interested-node set of the drop manager that belongs to the owner of the
                // root node in third. The shared flag becomes true once any node has accepted.
                // Example: nodes answering false, true, false leave the flag true. Every node
                // returns true, whether it accepted or not.
                val node = p1 as DropNode
                val handled = first as Ref.BooleanRef
                val wasHandled = handled.element
                val accepted = node.acceptsDrop(second as DropEvent?)
                val root = third as DropNode?
                if (accepted) {
                    ((NodeOwners.requireOwner(root) as OwnerView).dragAndDropManager as DropManager).interestedNodes.add(node)
                }
                handled.element = wasHandled or accepted
                return true
            }
            21 -> {
                val traversed = p1 as TraversableItem?
                if (traversed is DropTargetNode) {
                    if (((NodeOwners.requireOwner(second as DropNode?) as OwnerView).dragAndDropManager as DropManager).interestedNodes.contains(traversed)) {
                        val event = third as DropEvent
                        if (BoundsChecks.contains(traversed, com.bumptech.glide.c_2.m(event.event.x, event.event.y))) {
                            (first as Ref.ObjectRef<Any?>).element = traversed
                            return TraverseAction.CancelTraversal
                        }
                    }
                }
                return TraverseAction.ContinueTraversal
            }
            23 -> {
                // Kind 23 maps a back stack entry to an entry for the navigator's chosen target.
                // If the destination is not a Destination, or navigate returns null, the result is
                // null. If navigate returns the same destination, the original entry comes back
                // unchanged and no new entry is created.
                val backStackEntry = p1 as BackStackEntry
                val destination = backStackEntry.destination as? Destination
                if (destination != null) {
                    val navigator = first as RouteNavigator
                    backStackEntry.arguments()
                    Values.accept(third)
                    val target = navigator.navigate(destination)
                    if (target != null) {
                        if (target == destination) {
                            return backStackEntry
                        }
                        val state = navigator.state()
                        // For a different target, the entry's arguments are merged with the
                        // target's default arguments. A new entry is then created from the
                        // context, lifecycle state and view model of the controller held by the
                        // navigator state.
                        val args: Bundle? = target.addDefaultArguments(backStackEntry.arguments())
                        val controller = state.controller
                        return EntryFactory.create(controller.context, target, args, controller.lifecycleState(), controller.viewModel)
                    }
                }
                return null
            }
            // Kind 25 passes first as the resolver, the argument as the animation scope, and
            // second and third as the two specs.
            25 -> return TransitionResolver.resolve(first as TransitionResolver?, p1 as AnimScope?, second as AnimSpec?, third as AnimSpec?)
            26 -> {
                // Kind 26 receives the second tracking id as its argument. The event properties
                // pair the old and new ids for each key: segmentAnonIds holds first and the
                // manager's current anonymous id, and mixpanelAnonIds holds third and the
                // argument. A null id stays as a null list element, while the map values
                // themselves are the two non-null lists.
                val mixpanelId = p1 as String?
                val properties = ConcurrentHashMap<String, Any>()
                val segmentAnonymousId = first as String?
                val analytics = second as AnalyticsManager
                properties.put("segmentAnonIds", listOf(segmentAnonymousId, analytics.anonymousId()))
                properties.put("mixpanelAnonIds", listOf(third as String?, mixpanelId))
                // The merge event is tracked before identify runs with first as anonymousId. Any
                // pending disposable on the manager is disposed last, and a null pending is
                // skipped.
                Calls.track(analytics, AnalyticsEvent.MERGE_IDENTITIES, properties, 4)
                val traits = Traits().putValue("anonymousId", segmentAnonymousId)
                analytics.segment.identify(traits)
                val pending = analytics.pending
                if (pending != null) {
                    Disposals.dispose(pending)
                }
                return Unit
            }
            27 -> {
                // Kind 27 starts the request only for GENERAL_SUCCESS, using the client's current
                // scope, the params in third and the callback in second. Any other result calls
                // the callback at once with null and FEATURE_NOT_SUPPORTED, so second must be
                // non-null on that path.
                val result = p1 as FeatureResult
                if (result == FeatureResult.GENERAL_SUCCESS) {
                    val client = first as FeatureClient
                    val scope = client.scope.value as TaskScope?
                    val params = third as Map<*, *>?
                    val callback = second as Function2<Any?, Any?, Any?>?
                    com.bumptech.glide.d_2.D0(scope, null, null, FeatureRequestBlock(client, params, null, callback), 3)
                } else {
                    (second as Function2<Any?, Any?, Any?>).invoke(null, FeatureResult.FEATURE_NOT_SUPPORTED)
                }
                return Unit
            }
            28 -> {
                // Kind 28 chooses by where the image came from. A CACHE result maps the single in
                // first with mapper variant 0, and any other source maps the single in second with
                // variant 1; both use the handler in third. The MappedSingle is only built here
                // and is returned as is.
                val imageResult = p1 as ImageResult
                val mapped: MappedSingle
                if (imageResult.source == ImageSource.CACHE) {
                    val single = first as RxSingle
                    val handler = third as ImageHandler?
                    val mapper = ImageResultMapper(handler, imageResult, 0)
                    val adapter = FunctionAdapter(mapper, 28)
                    mapped = MappedSingle(single, adapter, 0)
                } else {
                    val single = second as RxSingle
                    val handler = third as ImageHandler?
                    val mapper = ImageResultMapper(handler, imageResult, 1)
                    val adapter = FunctionAdapter(mapper, 29)
                    mapped = MappedSingle(single, adapter, 0)
                }
                return mapped
            }
            else -> return invokeSignUp(p1 as String)
        }
    }

    /**
     * Builds the sign-in or sign-up call for the current params and returns it as an RxSingle; the
     * generic invoke calls it for any kind it does not list. first holds optional params, second
     * the use case and third the advertising id. The returned single is assembled here and is not
     * subscribed to in this method.
     */
    private fun invokeSignUp(appsFlyerId: String): Any? {
        val existing = first as SignUpParams?
        val params: SignUpParams
        // With no params in first, a fresh SignUpParams using the EMAIL method is created.
        // Otherwise the passed object itself is filled in, so the caller's params change in place.
        if (existing == null) {
            val method = SignUpMethod.EMAIL
            params = SignUpParams(null, null, null, null, method, 767)
        } else {
            params = existing
        }
        val useCase = second as SignUpUseCase
        val advertisingId = third as String?
        val installId: String = useCase.attribution.client.getID()
        // Every call overwrites these fields from the use case's sources and fixes the consent
        // flags: marketing consent false, terms and privacy accepted true, whatever the params
        // held before.
        params.installId = installId
        params.marketingConsent = false
        params.termsAccepted = true
        params.privacyAccepted = true
        // tokens supplies two values: the device push token stored on params, and the session
        // token used below to choose between signing in and signing up.
        val tokens = useCase.pushTokens
        val devicePushToken: String = tokens.devicePushToken
        params.token = devicePushToken
        val deviceInfo = useCase.deviceInfo as DeviceInfo
        val deviceId: String = deviceInfo.deviceId
        params.deviceId = deviceId
        val anonymousId: String = (useCase.analytics as AnalyticsManager).anonymousId()
        params.anonymousId = anonymousId
        // The advertising id is required. A null third fails here with a NullPointerException,
        // after the fields above have already been written.
        params.advertisingId = advertisingId!!
        val version: String = deviceInfo.version
        params.version = version
        params.appsFlyerId = appsFlyerId
        // When existing is non-null it is the same object as params, so these reads see the values
        // just assigned above. When first was null, every logged field is null even though params
        // now holds real values.
        val loggedAdvertisingId = existing?.advertisingId
        // The push token is a credential, so only its presence is logged.
        val loggedToken = if (existing?.token != null) "<redacted>" else null
        val loggedAnonymousId = existing?.anonymousId
        val loggedDeviceId = existing?.deviceId
        val loggedVersion = existing?.version
        val loggedAppsFlyerId = existing?.appsFlyerId
        val builder = com.google.android.gms.ads.internal.client.a_2.r("signUp - advertisingId: ",
            loggedAdvertisingId, "; \ntoken: ", loggedToken, "; \nanonymousId: ")
        com.google.android.gms.ads.internal.client.a_2.w(builder, loggedAnonymousId, "; \ndeviceId: ", loggedDeviceId, "; \nversion: ")
        val message = builder.append(loggedVersion).append("; \nappsFlyerId: ").append(loggedAppsFlyerId).toString()
        (useCase.logger as AppLogger).log("SignUpUseCase", message)
        val sessionToken = tokens.token
        // The choice between signing in and signing up depends only on whether the stored session
        // token passes the token checker.
        val hasSession = (useCase.tokenChecker as TokenChecker).isValid(sessionToken)
        val socialToken = params.socialToken
        val credentials = params.credentials
        val code = params.code
        val method = params.method
        val gateway = useCase.gateway
        val empty = ""
        val result: RxSingle
        if (hasSession) {
            val repository = gateway as AuthRepository
            // With a valid session, the method ordinal picks the sign-in request: 1 uses the
            // credentials pair, 3 the code value with token kind 1, and 0 and 2 the social token
            // with kind 0. Missing parts become empty strings, so these four ordinals always
            // produce a request, and any other ordinal throws.
            val request: SignInRequest = when (method.ordinal) {
                1 -> {
                    val login = (credentials?.first as String?) ?: ""
                    val secret = (credentials?.second as String?) ?: empty
                    CredentialsRequest(login, secret)
                }
                3 -> {
                    // The code's value is used whatever its kind, and a null code gives an empty
                    // token.
                    val codeValue: String? = if (code != null) {
                        when (code.kind) {
                            4 -> code.value
                            else -> code.value
                        }
                    } else {
                        null
                    }
                    TokenRequest(codeValue ?: empty, 1)
                }
                0, 2 -> {
                    val token = socialToken?.token
                    TokenRequest(token ?: empty, 0)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The sign-in response goes through RepositoryMapper variant 0. flatMap then hands
            // each mapped value to a SignUpHandler built with the use case and the original
            // existing params, which may be null.
            val call = Calls.execute(repository.api, request)
            val responseMapper = RepositoryMapper(repository, 0)
            val adapter = FunctionAdapter(responseMapper, 4)
            val mapped: RxSingle = MappedSingle(call, adapter, 0)
            val handler = SignUpHandler(useCase, existing, 0)
            result = mapped.flatMap(ResultAdapter(handler, 18))
        } else {
            // Without a valid session the same ordinals pick a sign-up request. Ordinal 0 sends
            // the social token with trailing value 1, 1 sends login and secret with trailing value
            // 0, 2 builds a profile request and 3 a phone request with the code; any other ordinal
            // throws.
            val repository = gateway as AuthRepository
            val ordinal = method.ordinal
            val selections = params.selections
            val profile = params.profile
            val request: com.bumptech.glide.d_2
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw NoWhenBranchMatchedException()
                        }
                        val codeValue: String? = if (code != null) {
                            when (code.kind) {
                                4 -> code.value
                                else -> code.value
                            }
                        } else {
                            null
                        }
                        // Every sign-up request carries the consent flags, the push token, the
                        // formatted install id, and the device, advertising, anonymous, version
                        // and appsFlyer ids set above. A missing profile turns the profile fields
                        // into null, and missing item or selection lists become empty lists.
                        request = PhoneSignUpRequest(
                            codeValue ?: "",
                            params.marketingConsent,
                            params.termsAccepted,
                            params.privacyAccepted,
                            params.token,
                            IdFormatter.format(params.installId),
                            params.deviceId,
                            params.advertisingId,
                            params.anonymousId,
                            params.version,
                            params.appsFlyerId,
                            profile?.mode?.name,
                            profile?.category?.name,
                            profile?.attributes,
                            profile?.items ?: emptyList(),
                            selections ?: emptyList(),
                            profile?.source?.name
                        )
                    } else {
                        val formattedInstallId = IdFormatter.format(params.installId)
                        // Unlike the other requests, the profile request also carries the
                        // profile's date formatted by DateFormats, its type, its level and its
                        // entries. A null date stays null.
                        request = ProfileSignUpRequest(
                            params.marketingConsent,
                            params.termsAccepted,
                            params.privacyAccepted,
                            params.token,
                            formattedInstallId,
                            params.deviceId,
                            params.advertisingId,
                            params.anonymousId,
                            params.version,
                            params.appsFlyerId,
                            profile?.date?.let { DateFormats.format(it) },
                            profile?.type?.name,
                            profile?.level?.name,
                            profile?.entries,
                            profile?.mode?.name,
                            profile?.category?.name,
                            profile?.attributes,
                            profile?.items ?: emptyList(),
                            selections ?: emptyList(),
                            profile?.source?.name
                        )
                    }
                } else {
                    // A missing credentials pair, or a missing part of it, becomes an empty
                    // string, so the request is still built.
                    val login = (credentials?.first as String?) ?: ""
                    val secret = (credentials?.second as String?) ?: ""
                    request = EmailSignUpRequest(
                        login,
                        secret,
                        params.marketingConsent,
                        params.termsAccepted,
                        params.privacyAccepted,
                        params.token,
                        IdFormatter.format(params.installId),
                        params.deviceId,
                        params.advertisingId,
                        params.anonymousId,
                        params.version,
                        params.appsFlyerId,
                        profile?.mode?.name,
                        profile?.category?.name,
                        profile?.attributes,
                        profile?.items ?: emptyList(),
                        selections ?: emptyList(),
                        profile?.source?.name,
                        0
                    )
                }
            } else {
                // Ordinal 0 reuses EmailSignUpRequest. It puts the social token where the login
                // goes and the token's extra, possibly null, where the secret goes.
                val token = socialToken?.token ?: ""
                val extra = socialToken?.extra
                request = EmailSignUpRequest(
                    token,
                    extra,
                    params.marketingConsent,
                    params.termsAccepted,
                    params.privacyAccepted,
                    params.token,
                    IdFormatter.format(params.installId),
                    params.deviceId,
                    params.advertisingId,
                    params.anonymousId,
                    params.version,
                    params.appsFlyerId,
                    profile?.mode?.name,
                    profile?.category?.name,
                    profile?.attributes,
                    profile?.items ?: emptyList(),
                    selections ?: emptyList(),
                    profile?.source?.name,
                    1
                )
            }
            // The sign-up response is mapped twice in a row: first by RepositoryMapper variant 27,
            // then by UseCaseMapper variant 7 applied to that mapped result.
            val call = Calls.execute(repository.api, request)
            val responseMapper = RepositoryMapper(repository, 27)
            val adapter = FunctionAdapter(responseMapper, 3)
            val mapped = MappedSingle(call, adapter, 0)
            val resultMapper = UseCaseMapper(useCase, 7)
            val resultAdapter = ResultAdapter(resultMapper, 19)
            result = MappedSingle(mapped, resultAdapter, 0)
        }
        return result
    }

    /**
     * Applies layer properties from state values for kinds 2 and 17, where 17 takes the else
     * branch. Kind 2 accepts null states and falls back to alpha 1, scale 1 and Pivot.center. Both
     * scale axes read the same state, so the scale is always uniform.
     */
    fun invoke(layer: LayerScope) {
        when (kind) {
            2 -> {
                val alphaState = first as ValueState?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val properties = layer as LayerProperties
                properties.applyAlpha(alpha)
                val scaleState = second as ValueState?
                properties.applyScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                properties.applyScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val pivotState = third as ValueState?
                properties.applyPivot(if (pivotState != null) (pivotState.value as Pivot).packed else Pivot.center)
            }
            else -> {
                // Kind 17 needs all three states: second gives both scale axes, third the alpha
                // and first the pivot. A null in any of these slots fails its cast.
                val scaleState = second as ValueState
                val baseOffset = SheetMetrics.baseOffset
                val scale = (scaleState.value as Number).toFloat()
                val properties = layer as LayerProperties
                properties.applyScaleX(scale)
                properties.applyScaleY((scaleState.value as Number).toFloat())
                properties.applyAlpha(((third as ValueState).value as Number).toFloat())
                properties.applyPivot(((first as MutableValue).value as Pivot).packed)
            }
        }
    }

    /**
     * Draws for kinds 12 and 22, where 22 takes the else branch. Kind 12 paints laid-out text with
     * its selection highlight, and kind 22 draws a held view onto the scope's canvas.
     */
    fun invoke(scope: DrawingScope) {
        when (kind) {
            12 -> {
                val holder = first as TextLayoutHolder
                // While the holder has no layout result, nothing is drawn at all, not even the
                // selection.
                val proxy = holder.layoutResult()
                if (proxy != null) {
                    val value = second as TextValue
                    val offsetMap = third as OffsetMap
                    val canvas = scope.drawContext().canvas()
                    val collapsed = TextRanges.isCollapsed(value.selection)
                    val layout = proxy.result
                    // Selection offsets refer to the original text and are mapped through
                    // offsetMap into the transformed text before drawing. A collapsed selection,
                    // or one whose ends map to the same offset, draws no highlight.
                    if (!collapsed) {
                        val selection = value.selection
                        val start = offsetMap.originalToTransformed(TextRanges.min(selection))
                        val end = offsetMap.originalToTransformed(TextRanges.max(selection))
                        if (start != end) {
                            val paragraphs = layout.paragraphs
                            val intrinsics = paragraphs.intrinsics
                            // The mapped range must satisfy 0 <= start <= end <= text length.
                            // Example: start 2 and end 9 on a 7-character text throws
                            // IllegalArgumentException.
                            if (start < 0 || start > end || end > intrinsics.content.text.length) {
                                val message = com.google.android.gms.ads.internal.client.a_2.n("Start(", start,
                                    ") or End(", end, ") is out of range [0..").append(intrinsics.content.text.length)
                                    .append("), or start > end!").toString()
                                throw IllegalArgumentException(message.toString())
                            }
                            val path = if (start == end) {
                                androidx.compose.ui.graphics.a_2.h()
                            } else {
                                val selectionPath = androidx.compose.ui.graphics.a_2.h()
                                // PathCollector is run over the paragraph infos for the range from
                                // start to end, gathering the highlight into one path. The path is
                                // then drawn with the holder's highlight paint.
                                ParagraphRanges.forEachIn(paragraphs.infos, TextUtils.range(start, end), PathCollector(selectionPath, start, end))
                                selectionPath
                            }
                            canvas.drawPath(path, holder.highlightPaint)
                        }
                    }
                    val size = layout.size
                    val paragraphs = layout.paragraphs
                    // The text overflows if the layout's width (high 32 bits of size) or height
                    // (low 32 bits) is smaller than the paragraphs', or if max lines were
                    // exceeded. Example: a width of 200 and height of 50 with paragraphs 240 wide
                    // overflows. Clipping then applies unless TextUtils.sameOverflow matches the
                    // input's overflow against 3.
                    val overflows = (size shr 32).toInt() < paragraphs.width || paragraphs.exceededMaxLines ||
                        (size and 0xffffffffL).toInt() < paragraphs.height
                    val input = layout.input
                    var clipped = false
                    if (overflows && !TextUtils.sameOverflow(input.overflow, 3)) {
                        clipped = true
                    }
                    if (clipped) {
                        val clipSize = layout.size
                        val bounds = com.bumptech.glide.d_2.j(Offsets.zero,
                            kotlin.jvm.internal.p_2.e((clipSize shr 32).toInt(), (clipSize and 0xffffffffL).toInt()))
                        // The save before clipRect pairs with the restore in the finally block, so
                        // the clip is removed even if painting throws.
                        canvas.save()
                        canvas.clipRect(bounds, 1)
                    }
                    // Missing span style parts fall back to Decoration.none, ShadowStyle.none and
                    // FillStyle.fill.
                    val spanStyle = input.style.spanStyle
                    val decoration = spanStyle.decoration ?: Decoration.none
                    val foreground = spanStyle.foreground
                    val shadow = spanStyle.shadow ?: ShadowStyle.none
                    val drawStyle = spanStyle.drawStyle ?: FillStyle.fill
                    try {
                        val brush = foreground.brush()
                        // A brush takes priority over a color. With the unspecified foreground,
                        // the brush path uses alpha 1 and the color path uses Colors.unspecified.
                        if (brush != null) {
                            val alpha = if (foreground !== UnspecifiedForeground.instance) foreground.alpha() else 1.0f
                            Paragraphs.paintWithBrush(layout.paragraphs, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== UnspecifiedForeground.instance) foreground.color() else Colors.unspecified
                            Paragraphs.paintWithColor(layout.paragraphs, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clipped) {
                            canvas.restore()
                        }
                    }
                }
            }
            else -> {
                val holder = first as ViewHolder
                val node = second as androidx.compose.ui.node.a_2
                val view: View = third as ViewHolder
                val canvas = scope.drawContext().canvas()
                // Kind 22 skips views whose visibility is 8, which is View.GONE. drawingInProgress
                // is true only while this block runs.
                if (holder.view.visibility != 8) {
                    holder.drawingInProgress = true
                    val owner: Owner? = node.W
                    val ownerView = if (owner is OwnerView) owner else null
                    // The view is drawn onto the native canvas behind the scope's canvas only when
                    // the value read from the node is an OwnerView. Otherwise the flag is still
                    // set and then cleared.
                    if (ownerView != null) {
                        val nativeCanvas: Canvas = NativeCanvases.of(canvas)
                        ownerView.`getAndroidViewsHandler$ui_release`()
                        view.draw(nativeCanvas)
                    }
                    holder.drawingInProgress = false
                }
            }
        }
    }

    /**
     * Carries out one keyboard command, chosen by the ordinal of the KeyCommand in first. It moves
     * or extends the selection in the editor, or handles clipboard, deletion, newline, tab, undo
     * and redo through the KeyInput in second. Most moves do nothing on empty text. Ordinals 26 to
     * 41 each end with extendSelection after their move, and ordinals without a branch do nothing.
     */
    private fun runTextAction(editor: SelectionEditor) {
        when ((first as KeyCommand).ordinal) {
            // Left and right keys: a collapsed selection moves one character. Otherwise the
            // selection collapses onto its edge in the key's direction without moving further: the
            // smaller offset for left in left-to-right text, the larger in right-to-left. Example:
            // selection 3 to 7 in left-to-right text with the left key becomes 3 to 3.
            0 -> {
                val charLeft = EditCommands.charLeft
                // Horizontal moves clear cachedX first, while the vertical and page moves further
                // down leave it as it is.
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (TextRanges.isCollapsed(editor.selection)) {
                        charLeft.invoke(editor)
                    } else if (editor.isLtr()) {
                        val start = TextRanges.min(editor.selection)
                        editor.setSelection(start, start)
                    } else {
                        val end = TextRanges.max(editor.selection)
                        editor.setSelection(end, end)
                    }
                }
            }
            1 -> {
                val charRight = EditCommands.charRight
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (TextRanges.isCollapsed(editor.selection)) {
                        charRight.invoke(editor)
                    } else if (editor.isLtr()) {
                        val end = TextRanges.max(editor.selection)
                        editor.setSelection(end, end)
                    } else {
                        val start = TextRanges.min(editor.selection)
                        editor.setSelection(start, start)
                    }
                }
            }
            // Ordinals 2 and 3 are word moves resolved by text direction. In left-to-right text 2
            // goes to the next word offset and 3 to the previous one; in right-to-left text this
            // is reversed. A null word offset leaves the selection unchanged.
            2 -> {
                val cache = editor.cache
                cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.nextWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.previousWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                }
            }
            3 -> {
                val cache = editor.cache
                cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.previousWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.nextWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                }
            }
            // Paragraph and line moves call the editor directly, with no empty-text check in this
            // method.
            4 -> editor.moveToNextParagraph()
            5 -> editor.moveToPreviousParagraph()
            6 -> editor.moveToLineStart()
            7 -> editor.moveToLineEnd()
            // Ordinals 8 and 9 map visual left and right onto line start and line end by text
            // direction. In left-to-right text 8 goes to line start; in right-to-left text it goes
            // to line end.
            8 -> {
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineStart()
                    } else {
                        editor.moveToLineEnd()
                    }
                }
            }
            9 -> {
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd()
                    } else {
                        editor.moveToLineStart()
                    }
                }
            }
            // Ordinals 10 and 11 move one line up and down through verticalOffset with -1 and 1,
            // only when a layout result exists. Ordinals 12 and 13 do the same for pages through
            // pageOffset and the layout proxy.
            10 -> {
                if (editor.content.text.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.verticalOffset(layout, -1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            11 -> {
                if (editor.content.text.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.verticalOffset(layout, 1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            12 -> {
                if (editor.content.text.length > 0) {
                    val proxy = editor.layoutProxy
                    if (proxy != null) {
                        val offset = editor.pageOffset(proxy, -1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            13 -> {
                if (editor.content.text.length > 0) {
                    val proxy = editor.layoutProxy
                    if (proxy != null) {
                        val offset = editor.pageOffset(proxy, 1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            // Ordinals 14 and 15 put the cursor at offset 0 or at the text length. Example: for
            // "hello", 15 gives 5 to 5.
            14 -> {
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    editor.setSelection(0, 0)
                }
            }
            15 -> {
                editor.cache.cachedX = null
                val content = editor.content
                if (content.text.length > 0) {
                    val length = content.text.length
                    editor.setSelection(length, length)
                }
            }
            // Ordinals 16 to 18 go to the selection manager of the KeyInput in second, and copy is
            // passed false.
            16 -> (second as KeyInput).selectionManager.copy(false)
            17 -> (second as KeyInput).selectionManager.paste()
            18 -> (second as KeyInput).selectionManager.cut()
            // Ordinals 19 to 24 delete backward or forward by character, word or line. When
            // deletionCommands returns null, nothing is sent to the input.
            19 -> {
                val commands = editor.deletionCommands(EditCommands.deleteBackward)
                if (commands != null) {
                    (second as KeyInput).applyCommands(commands)
                }
            }
            20 -> {
                val commands = editor.deletionCommands(EditCommands.deleteForward)
                if (commands != null) {
                    (second as KeyInput).applyCommands(commands)
                }
            }
            21 -> {
                val commands = editor.deletionCommands(EditCommands.deleteWordBackward)
                if (commands != null) {
                    (second as KeyInput).applyCommands(commands)
                }
            }
            22 -> {
                val commands = editor.deletionCommands(EditCommands.deleteWordForward)
                if (commands != null) {
                    (second as KeyInput).applyCommands(commands)
                }
            }
            23 -> {
                val commands = editor.deletionCommands(EditCommands.deleteLineBackward)
                if (commands != null) {
                    (second as KeyInput).applyCommands(commands)
                }
            }
            24 -> {
                val commands = editor.deletionCommands(EditCommands.deleteLineForward)
                if (commands != null) {
                    (second as KeyInput).applyCommands(commands)
                }
            }
            // Select all spans 0 to the text length. Example: for "hello" the selection becomes 0
            // to 5.
            25 -> {
                editor.cache.cachedX = null
                val content = editor.content
                if (content.text.length > 0) {
                    editor.setSelection(0, content.text.length)
                }
            }
            26 -> {
                val cache = editor.cache
                cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val text = editor.content.text
                            val selection = editor.selection
                            // The low 32 bits of the packed selection, the part that ordinal 42
                            // treats as the end, are passed with the text to a helper. A result of
                            // -1 leaves the selection as it is. Which helper runs swaps with text
                            // direction, and ordinal 27 uses the two helpers the other way round.
                            val offset = com.bumptech.glide.c_2.E((0xffffffffL and selection).toInt(), text)
                            if (offset != -1) {
                                editor.setSelection(offset, offset)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val text = editor.content.text
                            val selection = editor.selection
                            val offset = com.bumptech.glide.c_2.D((0xffffffffL and selection).toInt(), text)
                            if (offset != -1) {
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                }
                // extendSelection runs even when the text is empty or no offset was found.
                editor.extendSelection()
            }
            27 -> {
                val cache = editor.cache
                cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val text = editor.content.text
                            val selection = editor.selection
                            val offset = com.bumptech.glide.c_2.D((0xffffffffL and selection).toInt(), text)
                            if (offset != -1) {
                                editor.setSelection(offset, offset)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val text = editor.content.text
                            val selection = editor.selection
                            val offset = com.bumptech.glide.c_2.E((0xffffffffL and selection).toInt(), text)
                            if (offset != -1) {
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                }
                editor.extendSelection()
            }
            28 -> {
                if (editor.content.text.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.verticalOffset(layout, -1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.extendSelection()
            }
            29 -> {
                if (editor.content.text.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.verticalOffset(layout, 1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.extendSelection()
            }
            30 -> {
                if (editor.content.text.length > 0) {
                    val proxy = editor.layoutProxy
                    if (proxy != null) {
                        val offset = editor.pageOffset(proxy, -1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.extendSelection()
            }
            31 -> {
                if (editor.content.text.length > 0) {
                    val proxy = editor.layoutProxy
                    if (proxy != null) {
                        val offset = editor.pageOffset(proxy, 1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.extendSelection()
            }
            32 -> {
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    editor.setSelection(0, 0)
                }
                editor.extendSelection()
            }
            33 -> {
                editor.cache.cachedX = null
                val content = editor.content
                if (content.text.length > 0) {
                    val length = content.text.length
                    editor.setSelection(length, length)
                }
                editor.extendSelection()
            }
            // Ordinals 34 and 35 extend the selection by word: 34 goes to the previous word and 35
            // to the next in left-to-right text, swapped in right-to-left text.
            34 -> {
                val cache = editor.cache
                cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.previousWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.nextWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                }
                editor.extendSelection()
            }
            35 -> {
                val cache = editor.cache
                cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.nextWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (editor.content.text.length > 0) {
                            val number: Number? = editor.previousWordOffset()
                            if (number != null) {
                                val offset = number.toInt()
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                }
                editor.extendSelection()
            }
            // Ordinals 36 to 41 are the extending forms of the paragraph, line and visual-line
            // moves of ordinals 4 to 9.
            36 -> {
                editor.moveToNextParagraph()
                editor.extendSelection()
            }
            37 -> {
                editor.moveToPreviousParagraph()
                editor.extendSelection()
            }
            38 -> {
                editor.moveToLineStart()
                editor.extendSelection()
            }
            39 -> {
                editor.moveToLineEnd()
                editor.extendSelection()
            }
            40 -> {
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineStart()
                    } else {
                        editor.moveToLineEnd()
                    }
                }
                editor.extendSelection()
            }
            41 -> {
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    if (editor.isLtr()) {
                        editor.moveToLineEnd()
                    } else {
                        editor.moveToLineStart()
                    }
                }
                editor.extendSelection()
            }
            // Ordinal 42 collapses the selection onto the offset in its low 32 bits and does not
            // call extendSelection.
            42 -> {
                editor.cache.cachedX = null
                if (editor.content.text.length > 0) {
                    val selection = editor.selection
                    val end = (selection and 0xffffffffL).toInt()
                    editor.setSelection(end, end)
                }
            }
            // Enter: a multi-line field commits a newline. A single-line field instead passes its
            // IME action to the state's onImeAction callback.
            43 -> {
                val input = second as KeyInput
                if (!input.singleLine) {
                    input.applyCommands(listOf(CommitTextCommand("\n", 1)))
                } else {
                    val onImeAction = input.state.onImeAction
                    val imeAction = input.imeAction
                    onImeAction.invoke(ImeActionValue(imeAction))
                }
            }
            // Tab: a multi-line field commits a tab character. A single-line field inserts nothing
            // and sets the BooleanRef in third to false.
            44 -> {
                val input = second as KeyInput
                if (!input.singleLine) {
                    input.applyCommands(listOf(CommitTextCommand("\t", 1)))
                } else {
                    (third as Ref.BooleanRef).element = false
                }
            }
            // Undo first records the current content and selection into the history, then pops. A
            // pop needs both a top entry and one below it: the top moves onto the redo stack, size
            // drops by the top's text length, and the entry below becomes the value. Example: undo
            // stack v3 over v2 leaves v2 on top and v3 on redo, then calls onValueChange with v2.
            // With fewer than two entries, nothing is restored.
            45 -> {
                val input = second as KeyInput
                val history = input.undoHistory
                if (history != null) {
                    val content = editor.content
                    val selection = editor.selection
                    history.record(TextValue.copyOf(editor.value, content, selection, 4))
                }
                val undo = input.undoHistory
                if (undo != null) {
                    val top = undo.undoStack
                    val previous = top?.next as StackNode?
                    val restored: TextValue?
                    if (top != null && previous != null) {
                        undo.undoStack = previous
                        undo.size -= (top.value as TextValue).content.text.length
                        val undone = top.value as TextValue
                        val redo = undo.redoStack
                        undo.redoStack = StackNode(1, redo, undone)
                        restored = previous.value as TextValue?
                    } else {
                        restored = null
                    }
                    if (restored != null) {
                        input.onValueChange.invoke(restored)
                    }
                }
            }
            // Redo moves the top of the redo stack onto the undo stack, adds its text length to
            // size, and sends it to onValueChange. An empty redo stack or a null history does
            // nothing.
            46 -> {
                val input = second as KeyInput
                val history = input.undoHistory
                if (history != null) {
                    val top = history.redoStack
                    val restored: TextValue?
                    if (top != null) {
                        history.redoStack = top.next as StackNode?
                        val redone = top.value as TextValue
                        val undo = history.undoStack
                        history.undoStack = StackNode(1, undo, redone)
                        val size = history.size
                        history.size = redone.content.text.length + size
                        restored = top.value as TextValue?
                    } else {
                        restored = null
                    }
                    if (restored != null) {
                        input.onValueChange.invoke(restored)
                    }
                }
            }
            else -> {
            }
        }
    }
}
