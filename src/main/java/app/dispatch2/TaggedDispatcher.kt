/*
 * Gathers many unrelated callback interfaces from AndroidX, Sentry, Play Services Tasks, media3
 * and app code into one class, and each override casts the stored target to the type that method
 * expects. Where one interface method serves several call sites, the integer kind picks the
 * branch; in other methods kind is passed on as data or not read at all. Callers must pair each
 * kind with a target of the matching type, because every cast is unchecked and a mismatch throws
 * ClassCastException only when the callback fires. The two constructor fields are the only state,
 * so one instance can be invoked any number of times.
 */
package app.dispatch2

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import android.app.Application
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import callbacks.ScopeTransactionCallback
import channels.AirshipChannelTag
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.screen.home.HomeActivity
import config.ConfigResult
import app.privobex.MomentDetailsBottomSheetFragment
import app.privobex.SingleDetailsBSFragment
import display.DisplayInfo
import events.EventEmitter as ValueEmitter
import androidx.media3.common.util.ListenerSet.Event as ListenerAction
import eventstore.DroppedEventsQuery
import eventstore.MetadataEntry
import eventstore.SqlEventRecordStore
import eventstore.StoreFunction
import fallback.HintFallbacks
import functions.QueryFunction
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import io.intercom.android.sdk.push.IntercomPushClient
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.navigation.SentryNavigationListener
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2 as LoggerImpl
import metrics.DropReport
import app.model.ItemPayload
import androidx.media3.common.MediaItem as PlaybackItem
import androidx.media3.common.Player.Listener as PlaybackListener
import profile.ProfileRepositoryImpl
import push.PushTokenData
import source.EmissionSource as EmitterSource
import result.LaunchResult
import result.ResultCallback
import androidx.core.widget.NestedScrollView.OnScrollChangeListener as ScrollChangeListener
import app.result.MCResult as ComponentState
import support.ResultMapper
import sync.GuardedBlock
import io.sentry.PropagationContext as TraceContextHolder
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.clientreport.DiscardReason
import transport.EventContext
import upload.PendingWorkScheduler
import upload.WorkScheduler
import usecase.UseCases

/**
 * Shared callback implementation; [kind] selects which behaviour a callback runs with [target].
 */
class TaggedDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ScrollChangeListener,
    ViewCommand,
    io.sentry.instrumentation.file.a_2,
    GuardedBlock,
    StoreFunction,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?>,
    EmitterSource,
    ListenerAction<Any?>,
    ResultCallback,
    io.sentry.util.HintUtils.SentryConsumer<Any>,
    io.sentry.util.LazyEvaluator.Evaluator<Any>,
    io.sentry.ScopeCallback,
    io.sentry.util.HintUtils.SentryHintFallback,
    io.sentry.Scope.IWithPropagationContext {
    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Kind 13 logs under the moment-details tag and every other kind under the other tag; both
        // read logger and displayInfo from the fragment, so those must be set before scrolling
        // starts.
        when (kind) {
            13 -> {
                target as MomentDetailsBottomSheetFragment
                (target.logger as LoggerImpl).log(
                    "MomentDetailsBSFragment",
                    "nested scroll view scrolled - x: " + scrollX + "; y: " + scrollY + "; screen height: " + (target.displayInfo as DisplayInfo).heightPixels,
                )
            }

            else -> {
                target as SingleDetailsBSFragment
                (target.logger as LoggerImpl).log(
                    "PrivoBexBSFragment",
                    "nested scroll view scrolled - x: " + scrollX + "; y: " + scrollY + "; screen height: " + (target.displayInfo as DisplayInfo).heightPixels,
                )
            }
        }
    }

    override fun accept(value: Any) {
        // Kind 17 warns only when the hint's waitFlush() is false. Every other kind records the entry by
        // adding T to U before logging.
        when (kind) {
            17 -> {
                target as io.sentry.s_2
                // A value that is not Flushable fails this cast before anything is logged.
                val hint = value as io.sentry.hints.Flushable
                if (!hint.waitFlush()) {
                    target.g.j(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
                }
            }

            else -> {
                target as io.sentry.transport.f_2
                val entry = value as io.sentry.o_2
                entry.U.add(entry.T)
                target.i.logger.j(
                    SentryLevel.DEBUG,
                    "Envelope enqueued",
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(cursor: Any?): Any? {
        // Groups cursor rows into the caller's map: column 0 is the key and columns 1 and 2 form a
        // MetadataEntry. For example, rows (5,a,b), (5,c,d) and (7,e,f) leave 5 mapped to two
        // entries and 7 to one.
        target as MutableMap<Long, MutableSet<MetadataEntry>>
        with(cursor as Cursor) {
            while (moveToNext()) {
                val profileId = getLong(0)
                var set = target[profileId]
                // A key seen for the first time gets a new HashSet; sets already in the map are
                // added to, not replaced, so repeated calls accumulate.
                if (set == null) {
                    set = HashSet<MetadataEntry>()
                    target[profileId] = set
                }
                set.add(
                    MetadataEntry(
                        getString(1),
                        getString(2),
                    ),
                )
            }
        }
        // The result lives in target, so null is returned; the cursor is read to its end but is
        // not closed here.
        return null
    }

    override fun handleResult(result: Any?) {
        // kind is not read; any instance whose target is an IntercomSheetActivity forwards the
        // launch result.
        deliverSheetResult(target as IntercomSheetActivity, result as LaunchResult)
    }

    override fun call(): Any? {
        (target as io.sentry.instrumentation.file.d_2).d.write(kind)
        return 1
    }

    override fun accept(
        value: Any?,
        type: Class<*>,
    ) {
        // Kind 25 ignores value and type and records a NETWORK_ERROR discard for target.e; every
        // other kind passes target as the ILogger, with the type and value, to
        // HintFallbacks.handleMismatch.
        when (kind) {
            25 -> {
                target as io.sentry.transport.d_2
                target.d.w.i.clientReportRecorder.c(DiscardReason.NETWORK_ERROR, target.e)
            }

            else -> {
                HintFallbacks.handleMismatch(target as ILogger, type, value)
            }
        }
    }

    // Deletes the startup crash marker file and reports whether it existed.
    override fun evaluate(): Any {
        target as SentryAndroidOptions
        // Starts false so that a throw from exists() or delete() still yields false.
        var markerExists = false
        val outboxPath = target.outboxPath
        if (outboxPath == null) {
            target.logger.log(
                SentryLevel.DEBUG,
                "Outbox path is null, the startup crash marker file does not exist",
            )
            // Without an outbox path there is no location to check, so false is returned without
            // touching the disk.
            return false
        }

        val markerFile = File(outboxPath, "startup_crash")
        try {
            val exists = markerFile.exists()

            if (exists) {
                // A failed delete is only logged and the result is still true, so a later call
                // will find the same file again.
                if (!markerFile.delete()) {
                    target.logger.log(
                        SentryLevel.ERROR,
                        "Failed to delete the startup crash marker file. %s.",
                        markerFile.absolutePath,
                    )
                }
            }
            markerExists = exists
        } catch (e: Throwable) {
            target.logger.log(
                SentryLevel.ERROR,
                "Error reading/deleting the startup crash marker file on the disk",
                e,
            )
        }
        return markerExists
    }

    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        (target as SideSheetBehavior<*>).setState(kind)
        return true
    }

    override fun accept(previous: TraceContextHolder) {
        val scope = target as io.sentry.Scope
        // The previous context is ignored; a fresh one replaces it before the observers run, so
        // they read the new ids.
        val context = TraceContextHolder()
        scope.setPropagationContext(context)
        // The span context copies the new trace and span ids with operation "default" and origin
        // "auto", and each scope observer receives it.
        val spanContext = io.sentry.SpanContext(
            context.traceId,
            context.spanId,
            "default",
            null,
            null,
        )
        spanContext.setOrigin("auto")
        for (observer in scope.options.scopeObservers) {
            observer.setTrace(spanContext, scope)
        }
    }

    override fun invoke(listener: Any) {
        val item = target as PlaybackItem
        listener as PlaybackListener
        // kind is handed on as the transition reason, paired with the target item, to each
        // listener.
        listener.onMediaItemTransition(item, kind)
    }

    @Suppress("UNCHECKED_CAST")
    override fun queryDroppedEvents(): Any? {
        // Kind 0 runs the dropped-events SELECT inside a transaction and returns its DropReport;
        // every other kind reads events through QueryFunction(17) and schedules each one with the
        // fixed arguments 1 and false, returning null.
        when (kind) {
            0 -> {
                target as SqlEventRecordStore
                val mapper = ResultMapper(4)
                val arguments = HashMap<Any?, Any?>()
                return target.inTransaction(
                    DroppedEventsQuery(
                        target,
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arguments,
                        mapper,
                    ),
                ) as DropReport
            }

            else -> {
                target as PendingWorkScheduler
                val store = target.store as SqlEventRecordStore

                for (event in store.inTransaction(QueryFunction(17)) as Iterable<EventContext>) {
                    (target.scheduler as WorkScheduler).schedule(event, 1, false)
                }
                return null
            }
        }
    }

    override fun run(scope: io.sentry.IScope) {
        when (kind) {
            19 -> {
                target as io.sentry.android.core.i0_2
                // The session start is stored only while target.d still reads 0L, so the first
                // recorded time is kept; a missing session or start time changes nothing.
                if (target.d.get() == 0L) {
                    scope.session?.let {
                        it.started?.clone()?.let { timestamp ->
                            target.d.set((timestamp as Date).time)
                            target.e.set(true)
                        }
                    }
                }
            }

            20 -> {
                target as AtomicBoolean
                scope.session?.let {
                    // Sets the flag once the scope has a session with a start time and never
                    // clears it.
                    it.started?.clone()?.let {
                        target.set(true)
                    }
                }
            }

            21 -> {
                target as SentryGestureListener
                // Kinds 21 and 22 both defer to ScopeTransactionCallback with the same scope,
                // differing only in selector and target.
                scope.withTransaction(ScopeTransactionCallback(6, target, scope))
            }

            22 -> {
                target as SentryNavigationListener
                scope.withTransaction(ScopeTransactionCallback(8, target, scope))
            }

            else -> {
                target as io.sentry.android.replay.capture.u_2
                // The id from target.i() is stored as the scope's replayId and read back, so
                // whatever the scope holds is what target.l.f receives; the scope must be a
                // concrete Scope.
                val transactionId = target.i()

                scope as io.sentry.Scope
                scope.replayId = transactionId
                val replay = scope.replayId

                target.l.f(replay, io.sentry.android.replay.capture.i_2.u[2])
            }
        }
    }

    override fun subscribe(emitter: ValueEmitter) {
        target as MCCollection
        // Emits exactly one ComponentState wrapping the collection and then completes, so
        // subscribers see one value followed by completion.
        emitter.emit(ComponentState(ItemPayload(target, null)))
        emitter.complete()
    }

    override fun onComplete(task: Task<Any?>) {
        // Kinds 7, 8 and 9 ignore whether the task succeeded; kind 9 cancels without interrupting
        // a run already in progress.
        when (kind) {
            7 -> {
                com.google.firebase.messaging.c0_2.a(target as Intent)
                return
            }

            8 -> {
                target as com.google.firebase.messaging.e0_2
                target.b.trySetResult(null)
                return
            }

            9 -> {
                target as ScheduledFuture<*>
                target.cancel(false)
                return
            }

            12 -> {
                target as HomeActivity
                // A failed token lookup is logged at debug level and nothing is sent anywhere.
                if (!task.isSuccessful) {
                    Log.d(HomeActivity.TAG, "getInstanceId failed", task.exception)
                    return
                }

                val token = task.result as String?

                (target.logger as LoggerImpl).log(HomeActivity.TAG, "new push token received: $token")

                // A non-null token goes both to the send-token use case and to Intercom;
                // application is asserted non-null here and throws if it is missing.
                if (token != null) {
                    val viewModel = target.splashScreenViewModel
                    val airshipChannelTag = AirshipChannelTag(viewModel.pushTokenRegistered)
                    val profileProps = (viewModel.profileRepository as ProfileRepositoryImpl).profileProperties
                    val pushTokenData = PushTokenData(profileProps, token)
                    UseCases.execute(viewModel.sendTokenUseCase, airshipChannelTag, pushTokenData)
                    val application = target.application
                    val client = IntercomPushClient()
                    client.sendTokenToIntercom(application!!, token)
                }
                return
            }

            else -> {
                target as Application
                // The remaining kind sends the token only on success and casts the result to a
                // non-null String.
                if (task.isSuccessful) IntercomPushClient().sendTokenToIntercom(target, task.result as String)
                return
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        target as androidx.appcompat.widget.y_2
        // getResult rethrows an IOException from the task as is; any other failure is not caught
        // here.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result != null) {
            // Keys are checked in order registration_id, unregistered, error, so the first present
            // key wins: a bundle with both registration_id and error returns the registration id.
            val registrationId = result.getString("registration_id")
            if (registrationId != null) {
                return registrationId
            }
            val unregistered = result.getString("unregistered")
            if (unregistered != null) {
                return unregistered
            }
            val error = result.getString("error")
            // An error of "RST" throws INSTANCE_ID_RESET, while any other error text becomes the
            // exception message.
            if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
            }
            if (error != null) {
                throw IOException(error)
            }
            // A bundle with none of the three keys is logged with a stack trace and then fails
            // like a null bundle.
            Log.w(
                "FirebaseMessaging",
                "Unexpected response: $result",
                Throwable(),
            )
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * value is ignored; the target ConfigResult is wrapped in an already completed Task.
     */
    override fun then(value: Any?): Task<Any?> = Tasks.forResult<Any?>(target as ConfigResult)
}
