/*
 * Bundles many unrelated one-argument callbacks into one class. The Function1 invoke switches on
 * type, casts the argument and the two captured values constructor1 and constructor2 to what that
 * branch needs, and then either runs the branch inline or forwards to a typed overload. The
 * overloads handle database, GraphQL error, fetch result, disposable effect and Boolean cases, and
 * each switches on type again. In each overload the else branch serves the forwarded types that
 * have no branch of their own. For example, 9 reaches runOnDatabase's else, 16 onError's, 21
 * onResult's and 13 the effect overload's. A type paired with captured values of the wrong classes
 * fails with ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import app.repository.SessionRepository
import app.recommendations.FetchRecommendationsUseCase
import android.app.Activity
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver as c0_2
import app.ui.viewholder.BaseViewHolder as BindingViewHolder
import domain.request.MixedRequestParams
import app.podcast2.PodcastHeaderItem
import com.appsflyer.AppsFlyerLib
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCTagFeed
import com.daltetia.android.domain.usecase.common.MCTopic
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import app.ui.ReleaseAction
import app.sqlite.SpanAwareStatement
import dd.LoginHandler
import sections.CollectionHeaderItem as ToggleItem
import app.model.ItemPayload
import app.intercom.IntercomUserUpdater
import androidx.activity.result.ActivityResult
import app.data.GraphqlRepository
import app.library.holders.ContentItemViewHolder as ToggleViewHolder
import androidx.compose.ui.Modifier
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDatabase
import app.items.PrivoBexHeaderItem as ToggleSetting
import id.PermissionState
import app.sleep.CallbackWrapper
import java.util.ArrayList
import java.util.concurrent.CancellationException
import app.device.push.CallbackDispatcher
import app.device.push.DeviceParams
import app.device.push.RegisterDeviceUseCase
import androidx.navigation.NavDestination.Companion.hierarchy
import app.usecase.mapping.FetchTagFeedRequest
import app.usecase.mapping.FetchTagFeedUseCase
import app.enums.ContentItem as TimezoneParams
import app.enums.UpdatePreferencesUseCase
import kotlin.jvm.internal.Lambda
import lj.LogoutEvent
import app.home.MainViewModel
import app.databinding.SettingsToggleBindingBase
import app.topics.FetchParams
import app.topics.FetchTopicsUseCase
import app.metrics.DailyMetricsRequest
import usecase.metrics.FetchHistoryUseCase
import usecase.metrics.MetricsMergeFunction
import app.parcel.MCAppAnalytics
import r7.BuilderLambda
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavGraph as DestinationGraph
import androidx.navigation.NavHostController as HostNavigatorController
import androidx.navigation.NavController as NavigatorController
import androidx.navigation.NavOptionsBuilder as OptionsBuilder
import app.model2.BundleHeaderItem as ToggleSettingItem
import s7.NavigatorHolder
import s7.OwnerDisposeResult
import data.model.GraphQLMutation
import data.model.GraphQLQuery
import data.model.GraphQLResponse
import app.billing.BillingEvent
import app.billing.BillingManager
import app.billing.ReviewPurchasesCoroutine
import app.coroutines2.BaseEmitter
import app.coroutines2.BlockState
import app.coroutines2.MediatorAccessor
import app.coroutines2.PagingSnapshot
import app.coroutines2.PendingLoad
import app.coroutines2.RefreshType
import logout.LogoutRequest
import logout.LogoutUseCase
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import u0.SnapshotHolder
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.mediaplayer.observers.MainViewModel as PlayerMainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.Deferred
import app.runtime.DisposeLambda
import app.result.MCResult
import y2.PopupDisposeResult
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import app.sharing.QuoteShareParams
import z2.FutureCompleter

/**
 * Several single-argument callbacks in one class; [type] selects the one that runs.
 */
class SwitchLambda(
    @JvmField val type: Int,
    @JvmField val constructor1: Any?,
    @JvmField val constructor2: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Type 8 runs constructor1 as raw SQL with constructor2 as its arguments and returns null. Any
     * other type (9 from invoke) compiles the statement held in constructor1, binds its argument
     * list, and returns whatever the constructor2 callback returns for the compiled statement.
     */
    fun runOnDatabase(db: SupportDatabase): Any? =
        when (type) {
            8 -> {
                db.execSQL(constructor1 as String, constructor2 as Array<Any?>)
                null
            }

            else -> {
                val statement = constructor1 as SpanAwareStatement
                val compiled = db.compileStatement(statement.sql)
                // The argument list must be an ArrayList. An empty list binds nothing and the
                // callback still runs.
                val bindArgs = statement.bindArgs as ArrayList<*>
                // SQLite bind positions start at 1
                bindArgs.forEachIndexed { index, _ ->
                    val bindIndex = index + 1
                    val arg = bindArgs[index]
                    // Only null, Long, Double, String and ByteArray match a branch. A value of any
                    // other type binds nothing at its position; for example, an Int at index 2
                    // leaves position 3 untouched.
                    when (arg) {
                        null -> compiled.bindNull(bindIndex)
                        is Long -> compiled.bindLong(bindIndex, arg)
                        is Double -> compiled.bindDouble(bindIndex, arg)
                        is String -> compiled.bindString(bindIndex, arg)
                        is ByteArray -> compiled.bindBlob(bindIndex, arg)
                    }
                }
                (constructor2 as Function1<Any?, Any?>).invoke(compiled)
            }
        }

    /**
     * Converts a network failure into an error response instead of rethrowing it. The throwable
     * first goes through the repository's networkError. Type 15 then builds the response for the
     * mutation in constructor2, and any other type (16) builds it for the query.
     */
    fun onError(error: Throwable): GraphQLResponse<*> =
        when (type) {
            15 -> {
                val repository = constructor1 as GraphqlRepository
                GraphqlRepository.buildErrorResponse(
                    constructor2 as GraphQLMutation,
                    repository.networkError(error)
                )
            }

            else -> {
                val repository = constructor1 as GraphqlRepository
                GraphqlRepository.buildErrorResponse(
                    constructor2 as GraphQLQuery,
                    repository.networkError(error)
                )
            }
        }

    /**
     * Caching side effects on a fetch result. Every branch returns the very result it was given,
     * so the caller receives its input unchanged whether or not anything was cached.
     */
    fun onResult(result: MCResult): MCResult =
        when (type) {
            17 -> {
                // A missing success payload or a missing feed skips caching silently, and the
                // result is still returned.
                val payload = result.success as ItemPayload?
                if (payload != null) {
                    val feed = payload.payload as MCTagFeed?
                    if (feed != null) {
                        (constructor1 as FetchTagFeedUseCase).cacheRemoteFeed(feed, constructor2 as FetchTagFeedRequest)
                    }
                }
                result
            }

            // Makes two passes over the same topic list. The first preloads two images per topic,
            // only when constructor1 is non-null and prefetchImages is set. The second stores the
            // list as the session repository's pendingItems whatever the params say. For example,
            // 3 topics with prefetch on give 6 preload calls and then one assignment.
            18 -> {
                val params = constructor1 as FetchParams?
                if (params != null && params.prefetchImages) {
                    val payload = result.success as ItemPayload?
                    val topics = if (payload != null) payload.payload as List<MCTopic>? else null
                    // A null payload or a null list gives an empty loop, so nothing is preloaded.
                    for (topic in topics ?: emptyList()) {
                        val useCase = constructor2 as FetchTopicsUseCase
                        useCase.imageLoader.preload(topic.fullWidthHalfHeightCoverImage.url)
                        val url = topic.halfWidthCardImage.url
                        useCase.imageLoader.preload(url)
                    }
                }
                val loaded = result.success as ItemPayload?
                if (loaded != null) {
                    val topics = loaded.payload as List<MCTopic>?
                    if (topics != null) {
                        // The assignment replaces any earlier pendingItems. A null list skips it
                        // and leaves the old value in place.
                        val repository = (constructor2 as FetchTopicsUseCase).inMemoryRepository as SessionRepository
                        repository.pendingItems = topics
                    }
                }
                result
            }

            else -> {
                // Types without a branch here (21) store the collection in the session
                // repository's lookup, keyed by the request params in constructor2. A null payload
                // or collection stores nothing.
                val payload = result.success as ItemPayload?
                if (payload != null) {
                    val collection = payload.payload as MCCollection?
                    if (collection != null) {
                        val useCase = constructor1 as FetchRecommendationsUseCase
                        val params = constructor2 as MixedRequestParams
                        (useCase.inMemoryRepository as SessionRepository).lookup.put(params, collection)
                    }
                }
                result
            }
        }

    /**
     * Runs a DisposableEffect start body and returns the DisposableEffectResult for that effect.
     * Each branch does its setup now and hands back an object built from the same captured values.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (type) {
            1 -> {
                val popup = constructor1 as PopupLayout
                popup.positionProvider = constructor2 as PopupPositionProvider
                // The provider is assigned before updatePosition so the recomputed position uses
                // the new provider.
                popup.updatePosition()
                PopupDisposeResult()
            }

            3 -> {
                val controller: NavigatorController = constructor1 as HostNavigatorController
                val owner = constructor2 as LifecycleOwner
                // setLifecycleOwner: the same owner is a no-op, which prevents registering the observer
                // twice. When the owner changes, it removes the observer from the old lifecycle before it
                // adds it to the new one, so it is only ever registered with one owner.
                controller.setLifecycleOwner(owner)
                OwnerDisposeResult()
            }

            4 -> {
                // Both values may be null. Type 4 does no setup and only returns a DisposeLambda
                // of type 9 holding them.
                val holder = constructor1 as SnapshotHolder?
                val navigator = constructor2 as NavigatorHolder?
                DisposeLambda(9, holder, navigator)
            }

            11 -> {
                val state = constructor1 as PermissionState
                ReleaseAction(state, 11)
            }

            else -> {
                // Types without a branch here (13) add the observer on start. The returned
                // DisposeLambda holds the same lifecycle and observer, so dispose can reach
                // exactly the pair that was added.
                val lifecycle = constructor1 as Lifecycle
                val observer = constructor2 as c0_2
                lifecycle.addObserver(observer)
                DisposeLambda(10, lifecycle, observer)
            }
        }

    /**
     * Entry point for every type. Branches that produce a value (a Boolean for 5, null for 8, an
     * observable for 19, the chained source for 22, a response or result for the forwarding types)
     * return it as Any?; the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (type) {
            // Chains the incoming modifier first and the captured one from constructor2 after it,
            // then stores the combined modifier on the node.
            0 -> {
                (constructor1 as LayoutNode).modifier = (p1 as Modifier).then(constructor2 as Modifier)
                Unit
            }

            1 -> invoke(p1 as DisposableEffectScope)

            2 -> {
                val navOptions = p1 as OptionsBuilder
                val animations = BuilderLambda.ANIMATIONS
                // anim() starts all four values at -1 so an animation the builder leaves unset stays -1,
                // and sets the enter/exit and pop animations from the builder.
                navOptions.anim(animations)
                val destination = constructor1 as Destination
                // Only a graph destination gets the pop-up check. Any other destination receives
                // the animations and nothing else.
                if (destination is DestinationGraph) {
                    val controller = constructor2 as NavigatorController
                    // Pop up to the start destination unless the current destination's parent is in this graph
                    val inHierarchy = destination.hierarchy.any { it == controller.currentDestination?.parent }
                    // With no current destination the compared value is null, which no hierarchy
                    // entry equals, so the pop-up is always added in that case.
                    if (!inHierarchy) {
                        // findStartDestination follows nested start graphs down to a non-graph
                        // destination, so the pop target is a real screen id rather than a graph
                        // id.
                        val startId = controller.graph.findStartDestination().id
                        val popUpToOptions = BuilderLambda.POP_UP_TO
                        // popUpTo() sets the start id and runs the pop-up spec, so the spec's own
                        // values (false unless it sets them) decide inclusive and saveState.
                        navOptions.popUpTo(startId, popUpToOptions)
                    }
                }
                Unit
            }

            3 -> invoke(p1 as DisposableEffectScope)

            4 -> invoke(p1 as DisposableEffectScope)

            5 -> {
                val state = p1 as BaseEmitter
                val refresh = RefreshType.REFRESH
                val loadType = constructor1 as RefreshType
                val pagingState = constructor2 as PagingSnapshot
                val pending = state.pending
                // At most one pending entry is kept per load type. An existing match is updated in
                // place rather than queued again, and the call returns false.
                val existing = pending.firstOrNull { it.loadType == loadType }
                var scheduled = false
                if (existing != null) {
                    // Already queued: only refresh the paging state it will load with
                    existing.pagingState = pagingState
                } else {
                    // Block states are indexed by ordinal. For a non-refresh type whose state is
                    // neither of the two tested, nothing is queued and false is returned.
                    val blockState = state.blockStates[loadType.ordinal]
                    // A blocked non-refresh load is still queued but reported as not scheduled, so
                    // the caller learns it must wait.
                    if (blockState == BlockState.REQUIRES_REFRESH && loadType != refresh) {
                        pending.addLast(PendingLoad(loadType, pagingState))
                    } else if (blockState == BlockState.UNBLOCKED || loadType == refresh) {
                        val errors = state.errors
                        // A refresh clears errors[0] before the check. Any load whose own error
                        // slot is still set is neither queued nor reported.
                        if (loadType == refresh) {
                            errors[0] = null
                        }
                        if (errors[loadType.ordinal] == null) {
                            pending.addLast(PendingLoad(loadType, pagingState))
                            scheduled = true
                        }
                    }
                }
                // True only when this call added a new entry on the unblocked or refresh path.
                scheduled
            }

            6 -> {
                val state = p1 as BaseEmitter
                // The flag is cleared before requesting, so a second call sees false and does not
                // request a second refresh.
                if (state.refreshPending) {
                    state.refreshPending = false
                    val accessor = constructor1 as MediatorAccessor
                    accessor.requestLoad(null, RefreshType.REFRESH, constructor2 as PagingSnapshot)
                }
                Unit
            }

            7 -> {
                // Completes the future with the deferred's outcome and drops the completer's references
                val error = p1 as Throwable?
                if (error != null) {
                    // Cancellation is kept apart from other failures so the future is cancelled,
                    // with interruption requested, rather than failed with the exception.
                    if (error is CancellationException) {
                        val completer = constructor1 as FutureCompleter
                        // attemptedSetting is marked whether or not the future accepts the
                        // outcome. The three references are cleared only when cancel, setException
                        // or set reports that it took effect.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = constructor1 as FutureCompleter
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = constructor1 as FutureCompleter
                    // A null error leads here. getCompleted throws if the deferred has not
                    // completed, so this path depends on being called after completion.
                    val value = (constructor2 as Deferred<*>).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                Unit
            }

            8 -> runOnDatabase(p1 as SupportDatabase)

            9 -> runOnDatabase(p1 as SupportDatabase)

            10 -> {
                val result = p1 as ActivityResult
                // Only RESULT_OK forwards the result to the login handler's callback manager under
                // the Login request code. Any other code, including a cancel, finishes the
                // activity in constructor2.
                if (result.resultCode == Activity.RESULT_OK) {
                    (constructor1 as LoginHandler).callbackManager()
                        .onActivityResult(RequestCodeOffset.Login.toRequestCode(), result.resultCode, result.data)
                } else {
                    (constructor2 as FragmentActivity).finish()
                }
                Unit
            }

            11 -> invoke(p1 as DisposableEffectScope)

            12 -> {
                // Types 12, 24 to 28 and any type without a branch in invoke pass the Boolean to
                // invoke(Boolean) and return Unit.
                invoke(p1 as Boolean)
                Unit
            }

            13 -> invoke(p1 as DisposableEffectScope)

            14 -> {
                val event = p1 as BillingEvent
                // Only GENERAL_SUCCESS launches the purchase review in the manager's scope with
                // the callback. Every other event reports PURCHASES_GENERIC_ERROR with no
                // subscription to the callback, and does nothing when the callback is null.
                if (event == BillingEvent.GENERAL_SUCCESS) {
                    val manager = constructor1 as BillingManager
                    (manager.deferredValue as CoroutineScope).launch(
                        block = ReviewPurchasesCoroutine(manager, constructor2 as ((BillingEvent?, MCPlanSubscription?) -> Unit)?)
                    )
                } else {
                    val callback = constructor2 as Function2<Any?, Any?, Any?>?
                    callback?.invoke(BillingEvent.PURCHASES_GENERIC_ERROR, null)
                }
                Unit
            }

            15 -> onError(p1 as Throwable)

            16 -> onError(p1 as Throwable)

            17 -> onResult(p1 as MCResult)

            18 -> onResult(p1 as MCResult)

            19 -> {
                val result = p1 as MCResult
                // Returns an observable instead of changing the result. Each daily-metrics
                // emission for the request in constructor2 is mapped through a
                // MetricsMergeFunction built from the incoming result.
                val source = (constructor1 as FetchHistoryUseCase).fetchUserDailyMetricsUseCase
                    .observe(constructor2 as DailyMetricsRequest?) as io.reactivex.rxjava3.core.Observable<Any>
                val merge = MetricsMergeFunction(result)
                val mapper = CallbackWrapper({ merge(it as MCResult) }, 5)
                source.map(mapper)
            }

            20 -> {
                val useCase = constructor1 as LogoutUseCase
                // The session is cleared for every request. The third-party resets below run only
                // when resetThirdParties is set.
                useCase.clearSession()
                if ((constructor2 as LogoutRequest).resetThirdParties) {
                    val segment = (useCase.analytics as MCAppAnalytics).segment
                    // flush runs before reset, so analytics events already queued are sent before
                    // the stored identity is cleared.
                    segment?.flush()
                    segment?.reset()
                    AppsFlyerLib.getInstance().setCustomerUserId(null)
                    val updater = useCase.intercomUpdater as IntercomUserUpdater
                    updater.intercom?.logout()
                    updater.isLoggedIn = false
                    val event = LogoutEvent()
                    // The LogoutEvent is posted last, after the analytics, attribution and
                    // messaging state have already been reset.
                    useCase.eventBus.post(event)
                }
                Unit
            }

            21 -> onResult(p1 as MCResult)

            // Returns the chained source rather than Unit. The dispatcher carries the params, the
            // use case and the received advertising id into the next step.
            22 -> {
                val advertisingId = p1 as String
                val useCase = constructor1 as RegisterDeviceUseCase
                val source = (useCase.analytics as MCAppAnalytics).userSource
                val callback = CallbackDispatcher(constructor2 as DeviceParams, useCase, advertisingId, 0)
                source.chain(CallbackWrapper(callback, 23))
            }

            23 -> {
                val preferences = (constructor1 as UpdatePreferencesUseCase).localRepository
                val timezone = (constructor2 as TimezoneParams).title
                // A null title is stored as an empty string, so the stored timezone is never null.
                preferences.previouslyUpdatedTimezone = timezone ?: ""
                Unit
            }

            24 -> {
                invoke(p1 as Boolean)
                Unit
            }

            25 -> {
                invoke(p1 as Boolean)
                Unit
            }

            26 -> {
                invoke(p1 as Boolean)
                Unit
            }

            27 -> {
                invoke(p1 as Boolean)
                Unit
            }

            28 -> {
                invoke(p1 as Boolean)
                Unit
            }

            else -> {
                invoke(p1 as Boolean)
                Unit
            }
        }

    /**
     * Toggle handling. Types 24, 25, 28 and the else branch set a toggle button's checked state
     * and copy t onto the bound item, so the view and the item hold the same value. Types 26 and
     * 27 clear a selection when t is false and then pass t to the optional onToggled.
     */
    fun invoke(t: Boolean) {
        when (type) {
            12 -> {
                val state = constructor1 as PermissionState
                // The status is re-read and published before the callback runs, so the callback
                // sees the updated state.
                val status = state.readStatus()
                state.statusState.value = status
                (constructor2 as Function1<Any?, Any?>).invoke(t)
            }

            24 -> {
                (constructor1 as SilentlyCheckableToggleButton).setCheckedState(t)
                (constructor2 as ToggleSettingItem).fresh = t
            }

            25 -> {
                (constructor1 as SilentlyCheckableToggleButton).setCheckedState(t)
                (constructor2 as ToggleItem).featured = t
            }

            26 -> {
                // Turning off clears the selection first. The optional onToggled still receives t
                // in both cases, and a null onToggled is skipped.
                if (!t) {
                    (constructor1 as MainViewModel).select(null)
                }
                val onToggled = (constructor2 as QuoteShareParams).onToggled
                onToggled?.invoke(t)
            }

            27 -> {
                if (!t) {
                    (constructor1 as PlayerMainViewModel).select(null)
                }
                val onToggled = (constructor2 as QuoteShareParams).onToggled
                onToggled?.invoke(t)
            }

            28 -> {
                (constructor1 as SilentlyCheckableToggleButton).setCheckedState(t)
                (constructor2 as PodcastHeaderItem).premium = t
            }

            else -> {
                // Any type without its own branch uses the view holder's bound settings toggle and
                // marks the setting item selected or not.
                val viewHolder: BindingViewHolder = constructor1 as ToggleViewHolder
                (viewHolder.binding as SettingsToggleBindingBase).silentToggle.setCheckedState(t)
                (constructor2 as ToggleSetting).selected = t
            }
        }
    }
}
