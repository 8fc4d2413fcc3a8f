/*
 * Runs one of many unrelated callbacks through a single Runnable. The constructor captures three
 * untyped arguments and an integer selector. run() picks a branch by that selector, and the branch
 * casts each argument to the type it expects before forwarding it to the matching collaborator.
 * The branches cover font loading, view transitions, playback-queue and analytics events, work
 * completion, request finishing, replay frame and hierarchy capture, and HTTP callback delivery.
 * Branches share no state, so the caller must pair each kind with arguments of matching types, or
 * a cast fails at run time.
 */
package app.dispatch3

import analytics.ActionRunnable
import analytics.Connection
import analytics.ConnectionState
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.d2_2
import androidx.fragment.app.f_2
import androidx.fragment.app.n_2
import androidx.fragment.app.v1_2
import androidx.work.v_2
import app.device.push.CallbackDispatcher
import app.dispatch2.ConnectionHolder
import app.dispatch2.DataSource
import app.dispatch2.PlayerImpl
import app.dispatch2.ResponseHolder
import app.dispatch2.SessionHolder
import app.render.DispatchLambda
import app.tasks.Coordinator
import app.tasks.Scheduler
import app.workdb.ExecutionListener
import app.workdb.WorkExecution
import app.workdb.WorkManagerImpl
import collect.ChannelSource
import collect.ListUtils
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.bumptech.glide.c_2
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import drm.ResultPair
import drm.ResultSink
import app.interop.FontProviderFactory
import futures.AsyncResult
import http.Call
import http.CallHolder
import http.Callback
import http.Response
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.android.replay.ReplayIntegration
import io.sentry.k2_2
import io.sentry.o2_2
import io.sentry.q0_2
import io.sentry.s4_2
import io.sentry.u4_2
import java.io.BufferedWriter
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import login.ExtendedRequestHandler
import login.RequestData
import login.RequestHandler
import media.PendingRequest
import params.ParameterValue
import recorder.Recorder
import recorder.RecorderHost
import recorder.SegmentData
import recorder.Session
import recorder.SessionConfig
import recorder.SessionState
import recorder.StreamWriter
import sdkcore.ApiException2
import sdkcore.ErrorDetails
import sdkcore.RequestException
import source.ConfigHolder
import source.FailureCallbacks
import source.ResponseItem
import source.ResultListener
import app.sqlite.SqlStatement
import io.sentry.protocol.SentryId
import support.ConnectionTracker
import support.PendingBroadcast
import support.RendererEvents
import tracing.DailyCheckInSession

/**
 * Runs one of several small tasks; [kind] selects the task and
 * [first], [second] and [third] are its arguments.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    /**
     * Any kind not listed below, including 11, negatives and anything above 26, falls to
     * deliverOnFailure. For example, kind 27 treats its arguments as a call holder, a callback and
     * a throwable.
     */
    override fun run() {
        when (kind) {
            0 -> initEmojiCompat()
            1 -> removeRenderedViewAfterAnim()
            2 -> startTransitionsOnPreDraw()
            3 -> notifyFragmentsAfterBlur()
            4 -> applySettingsNoUpdate()
            5 -> releaseStateDecodeLock()
            6 -> submitBatchedUpload()
            7 -> cleanupParameterHolder()
            8 -> updateAndStartPlayback()
            9 -> writeStreamBytes()
            10 -> dispatchConfigUpdate()
            12 -> runAndSchedule()
            13 -> scheduleHeartbeatDelay()
            14 -> logSqlPurgeError()
            15 -> runListenersAndCleanup()
            16 -> reportAdsSdkError()
            17 -> retryEventBatch()
            18 -> dispatchNativeMethod()
            19 -> dispatchNativeMethodSafe()
            20 -> startStandardDelivery()
            21 -> dispatchIntegrationEvent()
            22 -> destroyBackdropFilter()
            23 -> replayFrameEncoded()
            24 -> captureHierarchySnapshot()
            25 -> captureTraceOrSession()
            26 -> deliverOnResponse()
            else -> deliverOnFailure()
        }
    }

    /**
     * Looks up a font provider for the request's context. If one exists, its loader is given the
     * executor and then starts loading with a FontService that reports to the broadcast result.
     * Any throwable, including the one raised when no provider exists, goes to result.onFailed,
     * and the executor is shut down so a failed start leaves no pool running.
     */
    private fun initEmojiCompat() {
        val config = first as EmojiCompatInitRequest
        val result = second as PendingBroadcast
        val executor = third as ThreadPoolExecutor
        try {
            val p = FontProviderFactory.create(config.context)
            if (p != null) {
                val loader = p.loader as FontLoader
                // The executor is assigned under the loader's lock before load is called, so the
                // load started next already finds it set.
                synchronized(loader.lock) {
                    loader.executor = executor
                }
                p.loader.load(FontService(result, executor))
            } else {
                throw RuntimeException("EmojiCompat font provider not available on this device.")
            }
        } catch (th: Throwable) {
            result.onFailed(th)
            executor.shutdown()
        }
    }

    private fun runAndSchedule() {
        (first as Scheduler).process()
    }

    /**
     * Calls endViewTransition first so the container can finish detaching the view, and only then
     * passes the transition info on through the object reached from its own fields.
     */
    private fun removeRenderedViewAfterAnim() {
        val container = first as ViewGroup
        val view = second as View?
        val transitionInfo = third as f_2
        container.endViewTransition(view)
        transitionInfo.c.a.c(transitionInfo)
    }

    /**
     * Passes the holder's window index and period id, together with the possibly null listener, to
     * onSourceEvent.
     */
    private fun dispatchConfigUpdate() {
        val host = first as ConfigHolder
        val fragment = second as FailureCallbacks
        val request = third as ResultListener?
        fragment.onSourceEvent(host.windowIndex, host.periodId, request)
    }

    /**
     * Only the second and third arguments reach the call; the first is cast but not otherwise
     * used.
     */
    private fun notifyFragmentsAfterBlur() {
        val b = first as v1_2
        val container = second as View?
        val start = third as Rect
        v1_2.j(start, container)
    }

    /**
     * The nullable casts let a null presenter or container pass straight through to the static
     * call.
     */
    private fun destroyBackdropFilter() {
        val presenter = first as OverlayPresenter?
        val container = second as ViewGroup?
        val value = third as Int
        OverlayPresenter.e(presenter, container, value)
    }

    /**
     * A flag on the third argument decides whether the second or the first argument's object is
     * asked for its enter transition callback; the returned value is not used here.
     */
    private fun startTransitionsOnPreDraw() {
        val k = first as d2_2
        val fragment = second as d2_2
        val halfway = third as n_2
        val sharedAnim = k.c
        val enterAnim = fragment.c
        val finalizesOnUpdate = halfway.o
        if (finalizesOnUpdate) {
            enterAnim.getEnterTransitionCallback()
        } else {
            sharedAnim.getEnterTransitionCallback()
        }
    }

    /**
     * Rebuilds the connection's playback queue from the channel source. The queue becomes a copy
     * of the built list. If the state has no current period, one is derived from the player, the
     * new queue, the playing period and the stored period. The timelines are then refreshed from
     * the player's current timeline.
     */
    private fun applySettingsNoUpdate() {
        val queueHolder = first as ConnectionHolder
        val builder = second as ChannelSource
        val readingPeriod = third as ResponseItem?
        val items = builder.build()
        val connection = queueHolder.connection as Connection
        val player = connection.player!!
        val state = connection.state
        state.queue = ListUtils.copyOf(items)
        // An empty list leaves the earlier playing and reading periods untouched. A non-empty one
        // requires a non-null readingPeriod because of the !!.
        if (!items.isEmpty()) {
            state.playingPeriod = items[0] as ResponseItem?
            state.readingPeriod = readingPeriod!!
        }
        // An existing current period is kept; one is computed only when the field is null.
        if (state.currentPeriod == null) {
            state.currentPeriod = ConnectionState.findCurrentPeriod(player, state.queue, state.playingPeriod, state.period)
        }
        state.updateTimelines((player as PlayerImpl).currentTimeline())
    }

    /**
     * The pair must hold a non-null Int first, or the cast fails. The error is reported to the
     * connection listening on the tracker's data source.
     */
    private fun releaseStateDecodeLock() {
        val tracker = first as ConnectionTracker
        val pair = second as Pair<*, *>
        val error = third as Exception?
        val listener = (tracker.source as DataSource).listener
        val windowIndex = pair.first as Int
        val periodId = pair.second as ResponseItem?
        (listener as Connection).reportError(windowIndex, periodId, error)
    }

    /**
     * Sends analytics event 1009, stamped with the reading-period event time and carrying an
     * ActionRunnable whose last argument is 1. scheduleHeartbeatDelay follows the same path with
     * event 1017 and last argument 0.
     */
    private fun submitBatchedUpload() {
        val dispatcher = first as RendererEvents
        val format = second as PendingRequest?
        val evaluation = third as ResponseHolder?
        val player = (dispatcher.listener as SessionHolder).player
        val connection = player.analytics as Connection
        val token = connection.readingEventTime()
        connection.sendEvent(token, 1009, ActionRunnable(token, format, evaluation, 1))
    }

    /**
     * Sends the pair's window index and period id, with the possibly null error, to the sink's
     * onError.
     */
    private fun cleanupParameterHolder() {
        val pair = first as ResultPair
        val sink = second as ResultSink
        val error = third as Exception?
        sink.onError(pair.windowIndex, pair.periodId, error)
    }

    /**
     * Sets the session state's label. If the config yields a segment, it is stored in the host
     * registry under the config's index and the recorder is marked dirty. refresh runs in both
     * cases, so a null segment still refreshes with the new label.
     */
    private fun updateAndStartPlayback() {
        val update = first as Session
        val updateLoadAverage = second as String?
        val updatePlaybackTime = third as SessionConfig
        val player = update.owner.state as SessionState
        player.label = updateLoadAverage
        val slot: SegmentData? = updatePlaybackTime.segment()
        val playerView: Recorder = player.recorder
        if (slot != null) {
            val host: RecorderHost = playerView.host
            val index = updatePlaybackTime.index()
            host.registry.entries.put(index, slot)
            playerView.dirty = true
        }
        playerView.refresh()
    }

    /**
     * Writes the byte array to the writer's output. A failure is logged only while the session is
     * still open, so write errors after close are dropped. The logger must be non-null on that
     * path because of the !!.
     */
    private fun writeStreamBytes() {
        val batch = first as StreamWriter
        val scoreMatrix = second as ByteArray?
        try {
            batch.output.write(scoreMatrix)
        } catch (exception: Exception) {
            if (!batch.session.closed) {
                batch.session.logger!!
                Log.e("DispatchRunnable", "Failed to write stream bytes", exception)
            }
        }
    }

    /**
     * Same event path as submitBatchedUpload, but starting from the coordinator's listener.
     */
    private fun scheduleHeartbeatDelay() {
        val dispatcher = first as Coordinator
        val format = second as PendingRequest?
        val evaluation = third as ResponseHolder?
        val player = (dispatcher.listener as SessionHolder).player
        val connection = player.analytics as Connection
        val token = connection.readingEventTime()
        connection.sendEvent(token, 1017, ActionRunnable(token, format, evaluation, 0))
    }

    private fun logSqlPurgeError() {
        val stmt = first as SqlStatement
        val msg = second as String
        val cause = third as List<*>
        throw NullPointerException()
    }

    /**
     * Blocks on the worker's future to get its reschedule flag. Under the processor lock, it then
     * removes the worker if it is still the one registered, logs the outcome and notifies every
     * execution listener.
     */
    private fun runListenersAndCleanup() {
        val processor = first as WorkManagerImpl
        val reporter = second as AsyncResult<*>
        val cause = third as WorkExecution
        val c = WorkManagerImpl.TAG
        // Reschedule unless the worker reports otherwise; an interrupted or failed wait keeps it on.
        var startTimeNs = true
        // get() blocks whichever thread runs this runnable until the worker's result is ready.
        try {
            startTimeNs = reporter.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
        synchronized(processor.lock) {
            val consolidatedOrders = c_2.I(cause.workSpec)
            val sessionId = consolidatedOrders.workSpecId
            // This is an identity comparison. A different execution registered later under the
            // same id stays in place, and only this one is removed.
            if (processor.getWorker(sessionId) === cause) {
                processor.removeWorker(sessionId)
            }
            v_2.d().a(c, WorkManagerImpl::class.java.simpleName + " " + sessionId + " executed; reschedule = " + startTimeNs)
            // Listeners are called in list order while the processor lock is still held, each with
            // the same id object and flag.
            for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                listener.onExecuted(consolidatedOrders, startTimeNs)
            }
        }
    }

    /**
     * Forwards the three arguments unchanged to a static method; null values pass through to it.
     */
    private fun reportAdsSdkError() {
        AFb1vSDK.b(first as AFb1vSDK?, second as Context?, third as Intent?)
    }

    private fun retryEventBatch() {
        val sdk = first as AFi1aSDK?
        val channelSource = second as AFi1lSDK?
        val request = third as Runnable?
        AFi1aSDK.b(sdk, channelSource, request)
    }

    /**
     * Validates the bundle against the request. On success the request finishes with the bundle
     * and no error. On RequestException it finishes with a null bundle and the exception. Other
     * exceptions propagate.
     */
    private fun dispatchNativeMethod() {
        val message = first as RequestHandler
        val request = second as RequestData
        val responseData = third as Bundle
        try {
            message.checkValues(responseData, request)
            message.finishRequest(request, responseData, null)
        } catch (e: RequestException) {
            message.finishRequest(request, null, e)
        }
    }

    /**
     * An ApiException2 reports its error type, message and code as a string. A plain
     * RequestException gives only its message, with null type and code. ApiException2 is caught
     * first, so if it is a subtype of RequestException it still takes the detailed path.
     */
    private fun dispatchNativeMethodSafe() {
        val message = first as ExtendedRequestHandler
        val request = second as RequestData
        val responseData = third as Bundle
        try {
            message.checkExtras(responseData, request)
            message.finishWithSuccess(responseData, request)
        } catch (e: ApiException2) {
            val errorDetails: ErrorDetails = e.error
            message.finishWithError(
                request, errorDetails.type, errorDetails.errorMessage(), errorDetails.code.toString()
            )
        } catch (e: RequestException) {
            message.finishWithError(request, null, e.message, null)
        }
    }

    /**
     * The task source is completed in finally, so anything waiting on it is released even when
     * handleIntent throws. That exception still propagates after setResult(null).
     */
    private fun startStandardDelivery() {
        val firebaseMessage = first as com.google.firebase.messaging.h_2
        val message = second as Intent?
        val completer = third as TaskCompletionSource<Void?>
        try {
            firebaseMessage.handleIntent(message)
        } finally {
            completer.setResult(null)
        }
    }

    /**
     * Passes the event name and parameter value to the consumer; either may be null.
     */
    private fun dispatchIntegrationEvent() {
        val event = first as BiConsumer<String?, ParameterValue?>
        val eventName = second as String?
        val payload = third as ParameterValue?
        event.accept(eventName, payload)
    }

    /**
     * Draws into the source bitmap through a canvas set to the recorder's matrix, letting the
     * hierarchy walk paint via DispatchLambda. It then takes an immutable ARGB_8888 copy. The copy
     * is offered to the integration's capture object when both exist and is stored on the
     * recorder, and the source is recycled, so only the copy outlives this call.
     */
    private fun replayFrameEncoded() {
        val source = first as Bitmap
        val recorder = second as io.sentry.android.replay.q_2
        val hierarchy = third as io.sentry.android.replay.viewhierarchy.d_2
        val canvas = Canvas(source)
        canvas.setMatrix(recorder.Y)
        hierarchy.a(DispatchLambda(recorder, source, canvas, 2))
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, false)
        val integration: ReplayIntegration? = recorder.v
        if (integration != null) {
            val capture = integration.V
            if (capture != null) {
                capture.f(bitmap, CallbackDispatcher(bitmap, 16))
            }
        }
        // The earlier stored copy is recycled before the field is overwritten, so its pixel memory
        // is released rather than dropped unrecycled.
        val previous = recorder.b0
        if (previous != null) {
            previous.recycle()
        }
        recorder.b0 = bitmap
        recorder.Z.set(false)
        // The source is recycled only after the copy is taken and drawing through the canvas has
        // finished.
        source.recycle()
    }

    /**
     * Serializes the recording with the store's serializer into a StringWriter through a
     * BufferedWriter, then hands the resulting text to the cache.
     */
    private fun captureHierarchySnapshot() {
        val store = first as io.sentry.android.replay.util.b_2
        val recording = second as k2_2
        val cache = third as io.sentry.android.replay.h_2
        val writer = StringWriter()
        store.e.getSerializer().r(BufferedWriter(writer), recording)
        cache.y(store.d, writer.toString())
    }

    /**
     * Stores a trace context under the name trace.json. A given trace is used as is. Otherwise a
     * new context is built from the scope's trace and span ids, with "default" and two nulls as
     * its remaining arguments and one more field set to "auto". That fallback requires a non-null
     * scope of the cast type.
     */
    private fun captureTraceOrSession() {
        val store = first as io.sentry.android.replay.l_2
        val trace = second as s4_2?
        val scope = third as q0_2?
        if (trace == null) {
            val ids: DailyCheckInSession = (scope as o2_2).s
            val context = s4_2(
                ids.traceId as SentryId?, ids.spanId as u4_2?, "default", null, null
            )
            context.W = "auto"
            store.j(context, "trace.json")
        } else {
            store.j(trace, "trace.json")
        }
    }

    /**
     * Cancellation is checked when the response is delivered rather than when it arrived. A call
     * canceled in between gets IOException("Canceled") through onFailure instead of onResponse.
     */
    private fun deliverOnResponse() {
        val cb = first as CallHolder
        val outHolder = second as Callback
        val innerResp = third as Response
        val outerResponse = cb.call as Call
        if (outerResponse.transmitter.isCanceled()) {
            outHolder.onFailure(outerResponse, IOException("Canceled"))
        } else {
            outHolder.onResponse(outerResponse, innerResp)
        }
    }

    /**
     * Delivers the throwable to onFailure together with the holder's call, cast to Call.
     */
    private fun deliverOnFailure() {
        val call = first as CallHolder
        val response = second as Callback
        val error = third as Throwable
        response.onFailure(call.call as Call, error)
    }
}
