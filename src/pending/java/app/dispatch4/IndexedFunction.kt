/*
 * Packs many unrelated one-argument callbacks into a single class, choosing each by the integer
 * index fixed at construction and running it against the stored receiver. The general invoke casts
 * both the argument and the receiver to the types its branch needs, then either returns Unit or
 * returns a value such as a Boolean, a resolved value or a navigation controller. Indices 3, 17 to
 * 22 and 25 pass the argument on to the Throwable overload. Every index that the general invoke
 * does not list, which includes 1 and 12, goes to onResult, which stores a fetched payload in a
 * repository. A wrong receiver or argument type for the chosen index fails with a
 * ClassCastException.
 */
package app.dispatch4

import android.content.Context
import android.os.Bundle
import app.animation.AnimationTarget
import app.animation.Animator
import app.animation.AnimatorHolder
import app.async.AsyncResult
import app.auth.AuthHandler
import app.base.BaseActivity
import app.bus.EventBus
import app.callbacks.LayoutNode
import app.callbacks.NodeCallbacks
import app.callbacks.NodeFlagsHolder
import app.callbacks.OwnerLookup
import app.callbacks.TaggedNodeAction
import app.channel.SignalChannel
import app.collection2.FetchCollectionUseCase
import app.daily.FetchDailyUseCase
import app.effects.DisposeHandle
import app.events.Event
import app.experience.ExperienceHolder
import app.factory.NavigatorFactory
import app.interop.ComposeOwnerImpl
import app.ui.DisposableAdapter
import app.model.ItemPayload
import app.jobs.ProfileBinding
import logging.Logger2 as AppLogger
import app.navigation.DailyCheckInSession
import app.navigation.NavBackStackEntryState
import app.navigation.PendingState
import app.navigation.Snapshot
import app.nodes.MutableNode
import app.repository.AppInMemoryRepository
import app.request.Factory
import app.request.Request
import app.request.ResolvedResult
import app.result.MCResult
import app.signup.AuthResult
import app.state.FlowState
import app.state.StateHolder
import app.subscription.Disposable
import app.subscription.NodeEvent
import app.subscription.SubscriptionHolder
import app.token.TokenMatcher
import app.ui.Loaded
import app.ui.SourceKey
import app.ui.ToolbarBinding
import app.usecase.ReportingUseCase
import app.usecase.dailyfeed.FetchCurrentDailyUseCase
import app.usecase2.FetchBundleUseCase
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCDaily
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import net.connection.ActiveCall
import net.elvilio.WebSocket

/**
 * Single-argument function whose behaviour is selected by [index] and applied to [receiver].
 */
class IndexedFunction(
    @JvmField val receiver: Any,
    @JvmField val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Stores the success payload of a fetch result. A null success or a null payload skips the
     * store. Indices 26, 27 and 28 each have their own branch, and any other index falls to the
     * last branch, which expects a FetchDailyUseCase receiver.
     */
    fun onResult(result: MCResult) {
        when (index) {
            26 -> (result.success?.payload as MCBundle?)
                ?.let {
                    receiver as FetchBundleUseCase
                    receiver.offlineFeedRepository.addItem(it)
                }

            27 -> (result.success?.payload as MCCollection?)
                ?.let {
                    receiver as FetchCollectionUseCase
                    receiver.offlineRepository.addCollection(it)
                }

            28 -> (result.success?.payload as MCDaily?)
                ?.let {
                    receiver as FetchCurrentDailyUseCase
                    (receiver.inMemoryDataFeedRepository as AppInMemoryRepository).currentDaily = it
                }

            else -> (result.success?.payload as MCDaily?)
                ?.let {
                    // The daily is written to two stores: the in-memory cache under its id, so a
                    // later item with the same id replaces it, and the offline repository.
                    receiver as FetchDailyUseCase
                    (receiver.inMemoryRepository as AppInMemoryRepository)
                        .dailyCache[it.id] = it

                    receiver.offlineRepository.addItem(it)
                }
        }
    }

    /**
     * Runs the cancellation or cleanup step for the receiver when a job ends, where ex is the
     * failure or null. Index 25 and any other index not listed reach the reporting branch.
     */
    fun invoke(ex: Throwable?) {
        when (index) {
            3 -> {
                receiver as ExperienceHolder
                // The job is cancelled with the same Throwable, and the field is cleared
                // afterwards, so a second call finds null and does nothing.
                receiver.pendingJob?.cancelWith(ex)
                receiver.pendingJob = null
            }

            // Indices 17 and 18 ignore ex and run the same teardown whether the job failed or
            // finished normally.
            17 -> ((receiver as DailyCheckInSession).binding as ProfileBinding).finish(null)
            18 -> (receiver as ToolbarBinding).detach(null)
            19 -> {
                val future = (receiver as androidx.work.p_2).d
                // The outcome is passed to the future: a normal finish requires that it is already
                // done, a cancellation cancels it with interruption, and any other error completes
                // it with the wrapped cause, or with ex itself when there is no cause.
                if (ex == null) {
                    require(future.isDone)
                } else if (ex is CancellationException) {
                    future.cancel(true)
                } else {
                    val cause = ex.cause ?: ex
                    future.setException(cause)
                }
            }

            20 -> (receiver as AsyncResult<*, *>).cancel(false)
            21 -> (receiver as ActiveCall).cancel()
            22 -> (receiver as WebSocket).close(1001, null)
            else -> {
                // This branch needs a non-null Throwable, so a null argument with index 25 throws
                // a NullPointerException before anything is reported.
                ex!!
                receiver as ReportingUseCase
                receiver.errorReporting.reportException(ex)
                (receiver.logger as AppLogger).error(
                    receiver.getLogTag(),
                    "Exception while executing use-case: ",
                    ex,
                )
            }
        }
    }

    /**
     * Does the work selected by index and returns either Unit or the value that branch produces.
     */
    override fun invoke(result: Any?): Any? {
        return when (index) {
            0 -> {
                // Copies display properties from the receiver onto the target. Fields set through
                // setters are passed straight on. Fields compared first are written only when they
                // differ, and each change ORs its own bit into dirtyFlags.
                result as StyleTarget
                val src = receiver as StyleSource
                result.setScaleX(src.scaleX)
                result.setScaleY(src.scaleY)
                result.setAlpha(src.alpha)
                val zoom = src.zoom
                if (result.zoom != zoom) {
                    // Worked case: with dirtyFlags 0 and a new zoom, the flags become 8. If
                    // shadowColor also changes they become 8 or 0x10, which is 0x18, and the
                    // existing bits are kept.
                    result.dirtyFlags = 8 or result.dirtyFlags
                    result.zoom = zoom
                }
                val shadowColor = src.shadowColor
                if (result.shadowColor != shadowColor) {
                    result.dirtyFlags = result.dirtyFlags or 0x10
                    result.shadowColor = shadowColor
                }
                result.setShadowElevation(src.shadowElevation)
                val topInset = src.topInset
                if (result.topInset != topInset) {
                    result.dirtyFlags = result.dirtyFlags or 0x100
                    result.topInset = topInset
                }
                val bottomInset = src.bottomInset
                if (result.bottomInset != bottomInset) {
                    result.dirtyFlags = result.dirtyFlags or 0x200
                    result.bottomInset = bottomInset
                }
                val marginStart = src.marginStart
                if (result.marginStart != marginStart) {
                    result.dirtyFlags = result.dirtyFlags or 0x400
                    result.marginStart = marginStart
                }
                val marginEnd = src.marginEnd
                if (result.marginEnd != marginEnd) {
                    result.dirtyFlags = result.dirtyFlags or 0x800
                    result.marginEnd = marginEnd
                }
                result.setTransformOrigin(src.transformOrigin)
                result.setShape(src.shape)
                val gravity = src.gravity
                if (result.gravity != gravity) {
                    result.dirtyFlags = result.dirtyFlags or 0x4000
                    result.gravity = gravity
                }
                result.setRenderEffect(src.renderEffect)
                result.setAmbientShadowColor(src.ambientShadowColor)
                result.setSpotShadowColor(src.spotShadowColor)
                val strategy = src.compositingStrategy
                // The compositing strategy is compared through LayerStrategy.isSame and not with
                // plain inequality, and it only sets bit 0x8000 when that check reports a
                // difference.
                if (!LayerStrategy.isSame(result.compositingStrategy, strategy)) {
                    result.dirtyFlags = result.dirtyFlags or 0x8000
                    result.compositingStrategy = strategy
                }
                Unit
            }

            2 -> {
                result as FlowState
                val holder = receiver as StateHolder
                // The state is applied before the callback runs, so the callback sees the holder
                // already updated.
                holder.applyState(result)
                holder.callback?.invoke(result)
                Unit
            }

            3, 17, 18, 19, 20, 21, 22, 25 -> {
                invoke(result as Throwable?)
                Unit
            }

            4 -> {
                // Returns true and disposes the entry's value when its key is missing from
                // keyIndex or sits at or beyond count. For example, with keyIndex [a, b, c] and
                // count 2, key c has position 2, so it is disposed and the result is true.
                result as Map.Entry<*, *>
                val entry = result
                val value = entry.value as Disposable
                receiver as SubscriptionHolder
                val index = receiver.keyIndex.indexOf(entry.key)
                if (index < 0 || index >= receiver.count) {
                    value.dispose()
                    true
                } else {
                    false
                }
            }

            5 -> {
                result as NodeFlagsHolder
                // Detached nodes are skipped entirely. A dirty flag state is refreshed first, so
                // the flags read next are current.
                if (result.isAttached()) {
                    if (result.flagState().dirty) {
                        result.refresh()
                    }

                    val flags = result.flagState().flags

                    val taggedAction = (receiver as TaggedNodeAction<Any?>)
                    flags.forEach { (key, value) ->
                        taggedAction.applyNodeFlags(
                            key as NodeEvent,
                            (value as Number).toInt(),
                            result.layoutNode(),
                        )
                    }
                    // The walk begins at the parent and stops at the action's own node. That node
                    // must be an ancestor, because reaching a null parent first throws at the
                    // non-null assertion.
                    var node: LayoutNode = result.layoutNode().parent!!

                    // Walk up the parents until the action's own node is reached
                    while (node != taggedAction.kind.layoutNode()) {
                        taggedAction.flagsOf(node).keys.forEach {
                            taggedAction.applyNodeFlags(
                                it as NodeEvent,
                                taggedAction.flagValue(node, it),
                                node,
                            )
                        }
                        node = node.parent!!
                    }
                }
                Unit
            }

            6 -> {
                result as MutableNode
                (receiver as EventBus).post(result)
                true
            }

            7 -> {
                result as StateObserverAction
                val node = receiver as LayoutNode
                // On an attached node the action runs under the owner's snapshot observer, so
                // reads inside it are tracked against this node with onInvalidate as the callback.
                // A detached node is only marked with pendingUpdate instead.
                if (node.innerNode.isAttached()) {
                    val snapshotObserver =
                        (OwnerLookup.requireOwner(node.innerNode) as ComposeOwnerImpl).snapshotObserver
                    snapshotObserver.observe(node, NodeCallbacks.onInvalidate) {
                        result(node)
                    }
                    node.pendingUpdate = false
                } else {
                    node.pendingUpdate = true
                }
                Unit
            }

            // The argument is ignored, and each call returns a new DisposeHandle wrapping the
            // adapter with tag 8.
            8 -> DisposeHandle(receiver as DisposableAdapter, 8)

            9 -> {
                // result ignored
                if (ItemPayload.scheduled.compareAndSet(false, true)) {
                    receiver as SignalChannel<Unit>
                    receiver.signal(Unit)
                }
                Unit
            }

            10 -> {
                Animator.applyTo(result as AnimationTarget, (receiver as AnimatorHolder).value)
                Unit
            }

            11 -> {
                // A new Request is built with a null first argument, copying spec, style,
                // synthesis and cacheKey from the incoming one. The value of the resolved result
                // is returned.
                result as Request
                val req = receiver as Factory
                (req.resolve(
                    Request(null, result.spec, result.style, result.synthesis, result.cacheKey)
                ) as ResolvedResult).value
            }

            13 -> {
                result as Event
                (receiver as androidx.compose.ui.node.a_2).t0(result)
                Unit
            }

            14 -> {
                // Returns true only when the id is not pending, not listed by any removal trigger
                // and not active. For example, with pending [a], triggers {x: [b]} and active [c],
                // the id d gives true and the id b gives false.
                result as String
                val sub = result
                receiver as Snapshot
                val activeSubs = receiver.activeIds
                val subRemovalTriggers = receiver.removalTriggers.value as Map<*, *>
                val pendingTriggeredSubIds =
                    subRemovalTriggers.values.flatMap { (it as PendingState).ids }
                val removedSubIds = pendingTriggeredSubIds + activeSubs
                sub !in (receiver.pendingIds.value as List<*>) + removedSubIds
            }

            15 -> {
                // Creates a navigation controller and, when a saved Bundle is given, restores its
                // state from the keys under android-support-nav:controller. A null Bundle gives a
                // fresh controller.
                val savedState = result as Bundle?
                val context = receiver as Context
                NavigatorFactory.createController(context).apply {
                    if (savedState != null) {
                        // The class loader is set before any parcelable is read, so the saved
                        // entries unmarshal with the context's classes.
                        savedState.classLoader = this.context.classLoader
                        navigatorStateToRestore =
                            savedState.getBundle("android-support-nav:controller:navigatorState")
                        backStackToRestore =
                            savedState.getParcelableArray("android-support-nav:controller:backStack")
                        // This is the controller's map of saved states per back-stack id. It is
                        // cleared and then refilled. The local backStackStates further down is the
                        // list of ids read from the Bundle.
                        val backStackEntryState = backStackStates
                        backStackEntryState.clear()
                        val backStackDestIds =
                            savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackIds =
                            savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (backStackDestIds != null && backStackIds != null) {
                            // Destination ids and back-stack ids are paired by position, so the id
                            // list has to be at least as long as the destination array. Both must
                            // be present for any pairs to be made.
                            for ((index, id) in backStackDestIds.withIndex()) {
                                backStackMap[id] = backStackIds[index]
                            }
                        }
                        val backStackStates =
                            savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStates != null) {
                            for (backStackId in backStackStates) {
                                val statesBundle =
                                    savedState.getParcelableArray("android-support-nav:controller:backStackStates:$backStackId")
                                // An id whose parcelable array is absent gets no entry. Otherwise
                                // the states are added in saved order.
                                if (statesBundle != null) {
                                    val states = ArrayDeque<NavBackStackEntryState>(
                                        statesBundle.size
                                    )
                                    for (parcelable in statesBundle) {
                                        states.addLast(parcelable as NavBackStackEntryState)
                                    }
                                    backStackEntryState[backStackId] = states
                                }
                            }
                        }
                        // Defaults to false when the Bundle lacks this key.
                        deepLinkHandled = savedState.getBoolean(
                            "android-support-nav:controller:deepLinkHandled",
                            false,
                        )
                    }
                }
            }

            // Uses identity and not equals, so only the exact receiver instance matches.
            16 -> (result as Loaded).source === receiver as SourceKey

            23 -> {
                (result as AuthResult?).let {
                    // A null result does nothing. The user is identified only when the token store
                    // does not match the result's auth token, and the cast inside the condition
                    // lets receiver be used as AuthHandler on the next lines.
                    if (it != null && !((receiver as AuthHandler).tokenStore as TokenMatcher).matches(it.authToken)) {
                        val currentUser = it.user
                        receiver.identifyUser(
                            currentUser.id,
                            currentUser.first_name,
                            currentUser.last_name,
                            currentUser.email,
                        )
                    }
                }
                Unit
            }

            24 -> {
                (result as Int?)?.let {
                    val activity = receiver as BaseActivity
                    val logger = activity.getLogger()
                    val tag = activity.TAG
                    (logger as AppLogger).debug(tag, "requestScreenOrientation live data: $it")
                    if (activity.requestedOrientation != it) {
                        activity.requestedOrientation = it
                    }
                }
                Unit
            }

            else -> {
                // Every index without a branch here is handed to onResult, which expects an
                // MCResult argument.
                onResult(result as MCResult)
                Unit
            }
        }
    }
}
