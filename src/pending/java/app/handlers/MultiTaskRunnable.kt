/*
 * Runs one small job chosen by kind against a single target object, the form a Runnable needs when
 * it is posted to a handler, view or executor. Each branch casts target to the type that kind
 * expects, so pairing a kind with the wrong object throws ClassCastException when run. The jobs
 * include rebuilding an options menu, flushing data binding and LiveData, refreshing database
 * invalidation, driving an auto-scroll, timing out billing and closing an analytics session. Kind
 * 5 reposts itself on every animation frame until it stops, and kind 12 calls
 * collectInvalidatedTableIds inside its own transaction. Kinds 11, 18 and any other unlisted value
 * fall through to the host lookup at the end.
 */
package app.handlers

import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import app.analytics.SessionTracker
import app.billing.BillingFlow
import app.billing.BillingResponses
import app.billinglog.BillingLogEvents
import app.binding.BindingBase
import app.callbacks.CompletionCallback
import app.compose.ComposeOwnerImpl
import app.connectivity.Connectivity
import app.continuations.TaskContinuation
import app.drag.DragHelper
import app.drawable.AnimatedIcon
import app.flags.FeatureFlags
import app.interop.InteropUtils
import app.logging.MessageLog
import app.menu.OptionsMenu
import player.PlayerViewModel
import app.profile.ProfileFragment
import app.queue.TaskQueue
import app.scroll.ScrollAnimator
import app.settings.UserSettings
import app.sqlite.InvalidationObserver
import app.sqlite.TableChangeTracker
import app.sqlquery.SimpleQuery
import app.store.EntryStore
import app.sync.SyncTask
import app.databinding.ScreenContentBaseBinding
import app.work.DeferredWork
import com.bumptech.glide.RequestManager
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import io.sentry.android.core.SentryLogcatAdapter
import java.net.InetAddress
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import unnamed.ObjectChecks

/** Runs one of several posted tasks against [target], chosen by [kind]. */
class MultiTaskRunnable(val target: Any, val kind: Int) :
    Runnable {

    /**
     * Flushes a pending rebind for a BindingBase, or defers it until the root view is attached
     * again.
     */
    private fun refreshBinding() {
        val binding = target as BindingBase
        // Clearing the flag first, under the lock, lets a rebind requested while this runs
        // schedule a fresh pass.
        synchronized(this) { binding.pendingRebind = false }
        while (BindingBase.referenceQueue.poll() != null) {
            // no-op -- just clear the reference queue
        }
        // When detached, the listener is removed before it is added, so repeated runs leave
        // exactly one registration and the bindings execute on reattach.
        if (!binding.root.isAttachedToWindow) {
            binding.root.removeOnAttachStateChangeListener(BindingBase.rootReattachedListener)
            binding.root.addOnAttachStateChangeListener(BindingBase.rootReattachedListener)
        } else {
            binding.executePendingBindings()
        }
    }

    /**
     * Swaps the posted value out for NOT_SET under the data lock, then delivers it with setValue
     * outside the lock; a post arriving after the swap schedules a new delivery, so only the
     * latest posted value is dispatched.
     */
    private fun releaseLiveData() {
        @Suppress("UNCHECKED_CAST")
        val live = target as LiveData<Any?>
        val oldValue: Any? = synchronized(live.mDataLock) {
            val old = live.mPendingData
            live.mPendingData = LiveData.NOT_SET
            old
        }
        live.setValue(oldValue)
    }

    /**
     * Reads column 0 of every log row flagged invalidated = 1 into a set, so repeated ids
     * collapse. The cleanup statement runs only when at least one id was found. Kind 12 calls this
     * inside a write transaction so the read and the cleanup commit together.
     */
    fun collectInvalidatedTableIds(): Set<Int> {
        val tracker = target as TableChangeTracker
        val invalidatedTableIdSet = buildSet {
            tracker.database.query(
                SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
                null,
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        if (invalidatedTableIdSet.isNotEmpty()) {
            check(tracker.cleanupStatement != null) { "Required value was null." }
            requireNotNull(tracker.cleanupStatement) { "Required value was null." }.executeUpdateDelete()
        }
        return invalidatedTableIdSet
    }

    /**
     * Re-enables nested scrolling on the given view when run.
     *
     * @param view View whose nested scrolling is enabled
     */
    constructor(view: View) : this(view, 3)

    /**
     * Each branch returns early or completes; no branch shares state with another beyond the
     * target passed in.
     */
    override fun run() {
        when (kind) {
            // Rebuilds the options panel menu: item-change dispatch is paused so listeners see one
            // update at the end, and if either create or prepare returns false the menu is cleared
            // so nothing is shown.
            0 -> {
                val handler = target as DeepLinkHandler
                val callback = handler.windowCallback
                val menu = handler.menu
                val supportMenu = menu as? OptionsMenu
                supportMenu?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    if (
                        !callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                            !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    // Runs in finally so dispatch resumes even if a callback throws.
                    supportMenu?.startDispatchingItemsChanged()
                }
            }
            1 -> {
                val icon = target as AnimatedIcon
                icon.animate(true)
                icon.invalidateSelf()
            }
            // Replays the last motion event as a move. Example: a touch ACTION_DOWN is resent as
            // ACTION_MOVE, a mouse ACTION_HOVER_ENTER as ACTION_HOVER_MOVE, while ACTION_UP, or
            // ACTION_HOVER_EXIT from a mouse, sends nothing.
            2 -> {
                val view = target as ComposeOwnerImpl
                // Removes any other pending posting of this same runnable so only one replay
                // happens.
                view.removeCallbacks(this)
                val lastEvent = view.previousMotionEvent
                if (lastEvent != null) {
                    val isMouseEvent = lastEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = lastEvent.actionMasked
                    if (if (isMouseEvent) action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_HOVER_EXIT else action != MotionEvent.ACTION_UP) {
                        val eventType =
                            if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) MotionEvent.ACTION_HOVER_MOVE
                            else MotionEvent.ACTION_MOVE
                        view.sendSimulatedEvent(lastEvent, eventType, view.relayoutTime, false)
                    }
                }
            }
            3 -> {
                val view = target as View
                view.isNestedScrollingEnabled = true
            }
            4 -> {
                (target as MotionLayout).g1.a()
            }
            // Auto-scroll step, run once per animation frame while animating is true.
            5 -> {
                val scrollAnimator = target as ScrollAnimator
                if (scrollAnimator.animating) {
                    // On a reset the curve restarts at the current time; deltaTime starts equal to
                    // startTime so the first step measures from the restart.
                    if (scrollAnimator.needsReset) {
                        scrollAnimator.needsReset = false
                        // Restart the scroller from the current animation time.
                        val startScroller = scrollAnimator.scroller
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        startScroller.startTime = startTime
                        startScroller.stopTime = -1L
                        startScroller.deltaTime = startTime
                        startScroller.stopValue = 0.5f
                    }
                    val scrollCurve = scrollAnimator.scroller
                    // Stops when the curve has a stop time and the ramp-down after it has elapsed,
                    // or when the animator says it should no longer animate.
                    if (
                        (scrollCurve.stopTime > 0L &&
                            AnimationUtils.currentAnimationTimeMillis() >
                                scrollCurve.stopTime + scrollCurve.effectiveRampDown) || !scrollAnimator.shouldAnimate()
                    ) {
                        scrollAnimator.animating = false
                        return
                    }
                    // Sends one ACTION_CANCEL, once, so the target drops any touch gesture in
                    // progress before scrolling starts.
                    if (scrollAnimator.needsCancel) {
                        scrollAnimator.needsCancel = false
                        val now = SystemClock.uptimeMillis()
                        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        scrollAnimator.target.onTouchEvent(event)
                        event.recycle()
                    }
                    if (scrollCurve.deltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val aat = AnimationUtils.currentAnimationTimeMillis()
                    val curveInterp = scrollCurve.getValueAt(aat)
                    val timePassed = aat - scrollCurve.deltaTime
                    scrollCurve.deltaTime = aat
                    // 4c - 4c² peaks at 1 when c = 0.5 and is 0 at c = 0 or 1. Example: 16 ms
                    // since the last frame, c = 0.5 and a velocity of 0.5 give 16 × 1 × 0.5 = 8.
                    val distance = timePassed * (-4f * curveInterp * curveInterp + 4f * curveInterp) * scrollCurve.targetVelocityY
                    // toInt truncates toward zero, so 7.9 scrolls by 7 and the remainder is lost.
                    val distanceInt = distance.toInt()
                    scrollAnimator.targetList.scrollListBy(distanceInt)
                    // Reposts itself for the next frame; the stop branch above is the only way the
                    // loop ends.
                    scrollAnimator.target.postOnAnimation(this)
                }
            }
            6 -> {
                (target as DragHelper).setDragState(0)
            }
            7 -> {
                refreshBinding()
            }
            8 -> {
                // This task always ends by throwing.
                ObjectChecks.verify(target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            9 -> {
                releaseLiveData()
            }
            10 -> {
                (target as DeferredWork).perform()
            }
            // Refreshes database invalidation and notifies observers of the tables that changed.
            12 -> {
                val tracker = target as TableChangeTracker
                var invalidatedTableIds = setOf<Int>()
                // The close lock's read side keeps the database from closing while the log is
                // read; every early return inside try still unlocks in finally.
                val readLock = tracker.database.closeLock.readLock()
                readLock.lock()
                try {
                    if (!tracker.ensureInitialization()) return
                    // compareAndSet clears the pending flag, so of several queued runs only one
                    // does the refresh until another refresh is requested.
                    if (!tracker.pendingRefresh.compareAndSet(true, false)) return
                    // Skips the refresh while a write transaction is already open on this
                    // connection.
                    if (tracker.database.openHelper.writableDatabase.inTransaction()) return
                    val writableDatabase = tracker.database.openHelper.writableDatabase
                    writableDatabase.beginTransactionNonExclusive()
                    try {
                        invalidatedTableIds = collectInvalidatedTableIds()
                        writableDatabase.setTransactionSuccessful()
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (ise: IllegalStateException) {
                    SentryLogcatAdapter.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        ise,
                    )
                } catch (sqle: SQLiteException) {
                    SentryLogcatAdapter.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        sqle,
                    )
                } finally {
                    readLock.unlock()
                }
                // Observers are notified after the read lock is released, while holding the
                // observer map's lock so the map cannot change during iteration.
                if (invalidatedTableIds.isNotEmpty()) {
                    val t = tracker
                    synchronized(t.observerMap) {
                        val it: Iterator<*> = t.observerMap.iterator()
                        while (it.hasNext()) {
                            val entry = it.next() as Map.Entry<*, *>
                            (entry.value as InvalidationObserver).notifyInvalidated(invalidatedTableIds)
                        }
                    }
                }
            }
            13 -> {
                val pager = target as ViewPager
                pager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                pager.populate()
            }
            // Clears the pending flag before updating so a change seen during the update can post
            // a new run.
            14 -> {
                val connectivity = target as Connectivity
                connectivity.updatePending = false
                connectivity.update()
            }
            // Service timeout: resets the connection state to 0 and drops the service reference,
            // then logs and reports the timeout result.
            15 -> {
                val flow = target as BillingFlow
                flow.client.connectionState = 0
                flow.client.service = null
                flow.client.logger.log(BillingLogEvents.create(24, 6, BillingResponses.serviceTimeout))
                flow.notifyResult(BillingResponses.serviceTimeout)
            }
            16 -> {
                val target_ = target as RequestManager
                target_.lifecycle.addListener(target_)
            }
            17 -> {
                val queue = target as TaskQueue
                // Processes items until the thread is interrupted; the interrupt flag is restored
                // so the caller can still see it. Other exceptions end the loop and propagate.
                while (true) {
                    try {
                        val t = queue.pending.remove()
                        queue.process(t)
                    } catch (ie: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            // Runs the wrapped runnable and logs any Exception instead of letting it reach the
            // executor; Errors still propagate.
            19 -> {
                try {
                    (target as Runnable).run()
                } catch (e: Exception) {
                    InteropUtils.logError("Executor", "Background execution failure.", e)
                }
            }
            20 -> {
                val userSettings = target as UserSettings
                // Cleared first so another settle step can be posted.
                userSettings.settlingPosted = false
                val behavior = userSettings.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                // Keeps settling while the helper reports more movement; otherwise, if the sheet
                // is still in the settling state, it is moved to the target state.
                if (
                    dragHelper != null &&
                        dragHelper.continueSettling()
                ) {
                    userSettings.continueSettlingToState(userSettings.targetState)
                } else if (
                    behavior.L ==
                        BottomSheetBehavior.STATE_SETTLING
                ) {
                    behavior.M(userSettings.targetState)
                }
            }
            21 -> {
                val view =
                    (target as TextInputLayout).i.U
                // Clicks the view, then jumps its drawables to their final state so the change
                // shows without animating.
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
            22 -> {
                val task = target as SyncTask
                // Within the backoff window the sync only reschedules; otherwise local and remote
                // entries are fetched in parallel.
                if (task.canStart()) {
                    val status = task.backoffPrefs.backoffMetadata
                    if (Date(task.clock.currentTimeMillis()).before(status.backoffEndTime)) {
                        task.retryAfterBackoff()
                    } else {
                        val store = task.entryStore as EntryStore
                        val getLocal = store.fetchLocal()
                        val getRemote = store.fetchRemote()
                        // whenAllComplete succeeds even when one fetch fails, so the continuation
                        // always runs and must check each task itself.
                        val localRemoteTasks =
                            Tasks.whenAllComplete(getLocal, getRemote)
                        val removeExtraEntries =
                            localRemoteTasks.continueWithTask(
                                task.executor,
                                TaskContinuation(task, getLocal, getRemote, 7),
                            )
                        Tasks.whenAllComplete(removeExtraEntries)
                            .continueWith(
                                task.executor,
                                CompletionCallback(24, task, removeExtraEntries),
                            )
                    }
                }
            }
            23 -> {
                val holder = target as PlayerViewModel
                // Releases the engine only if the holder still has one; a null reference or value
                // does nothing.
                val engine = holder.viewReference?.get() as MediaPlayerEngine?
                engine?.release(null)
            }
            24 -> {
                val locationArray = IntArray(2)
                val screenArray = IntArray(2)
                val fragment = target as ProfileFragment
                val defaultMode = ProfileFragment.DEFAULT_MODE
                (fragment.binding as ScreenContentBaseBinding).captionText.getLocationOnScreen(screenArray)
                (fragment.binding as ScreenContentBaseBinding).titleText.getLocationOnScreen(locationArray)
                val binding = fragment.binding as ScreenContentBaseBinding
                // Scrolls by the vertical gap between caption and title on screen. Example:
                // caption at y 900 and title at y 300 scroll the view 600 pixels down.
                val scrollDistance = screenArray[1] - locationArray[1]
                binding.scrollView.smoothScrollBy(0, scrollDistance)
            }
            25 -> {
                val tracker = target as SessionTracker
                // Closes a foreground session only once the tracker is paused; foreground is
                // cleared first so a second run does nothing.
                if (tracker.foreground && tracker.paused) {
                    tracker.foreground = false
                    try {
                        // Session length in milliseconds; it is recorded only when it is at least
                        // the minimum and below the timeout, and automatic events are on.
                        val ad = ((System.currentTimeMillis() - SessionTracker.sessionStartTime).toDouble())
                        if (
                            ad >= tracker.config.minimumSessionDuration &&
                                ad < tracker.config.sessionTimeoutDuration &&
                                tracker.analytics.trackAutomaticEvents
                        ) {
                            // Rounds to tenths of a second. Example: 12345 ms becomes 12.345, ×10
                            // is 123.45, rounds to 123, giving 12.3.
                            val seconds = Math.round(ad / 1000.0 * 10) / 10.0
                            val props = JSONObject()
                            props.put("\$ae_session_length", seconds)
                            tracker.analytics.people.increment(
                                "\$ae_total_app_sessions",
                                1.0,
                            )
                            tracker.analytics.people.increment("\$ae_total_app_session_length", seconds)
                            tracker.analytics.track("\$ae_session", props, true)
                        }
                    } catch (jse: JSONException) {
                        jse.printStackTrace()
                    }
                    // Flushes whenever the config asks for it, whether or not the session was
                    // recorded.
                    if (tracker.analytics.config.flushOnBackground) {
                        tracker.analytics.flush()
                    }
                }
            }
            else -> {
                // Resolves the analytics host; a loopback or wildcard address is taken as blocked
                // and sets the flag. This is a blocking network lookup, and any failure, including
                // one thrown for running on the main thread, leaves the flag unchanged.
                try {
                    val hostname = "api.mixpanel.com"
                    val ipAddr = InetAddress.getByName(hostname)
                    FeatureFlags.adBlockerEnabled =
                        ipAddr.isLoopbackAddress || ipAddr.isAnyLocalAddress
                    if (FeatureFlags.adBlockerEnabled) {
                        MessageLog.log(
                            "MixpanelAPI.Message",
                            "AdBlocker is enabled. Won't be able to use Mixpanel services.",
                        )
                    }
                } catch (e: Exception) {
                    // Lookup failures are ignored.
                }
            }
        }
    }
}
