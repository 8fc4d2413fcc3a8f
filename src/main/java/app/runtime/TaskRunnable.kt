/*
 * Packs one deferred action into a no-argument function: each constructor fills a kind code and
 * four untyped slots, and invoke casts the slots back according to that kind. Kind 0 retargets a
 * value animation, 1 and 3 push updates into an overlay or window host, 2 replays deferred
 * composition work, 4 starts a transition for a container, and the rest cancel a share request.
 * Slot types are not checked until invoke casts them.
 */
package app.runtime

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.n_2
import changes.ChangeList
import composition.ContentReference
import composition.GroupWriter
import composition.RenderComposerImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import metrics.ViewDirection
import overlay.OverlayView
import app.sharing.BaseShareParams as ShareRequest
import app.mediaplayer.observers.MainViewModel as ShareViewModel
import app.mediaplayer.observers.MainViewModel as ShareSheetViewModel
import app.shell.ShareProgressState as ShareState
import foundation.DispatchLambda as ApplyTransitionGroupLevel
import ui.AnalyticsEvent as ShareEventType
import window.WindowHost
import window.WindowSettings

class TaskRunnable : Lambda<Unit>, Function0<Unit> {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 takes the final share-sheet
     * branch.
     */
    val kind: Int
    val op: Any?
    val transitionEffect: Any?
    val operands: Any?
    val args: Any?

    constructor(operation: n_2, container: ViewGroup, transition: Any?, result: Ref.ObjectRef<*>) : super(0) {
        this.kind = 4
        this.op = operation
        this.transitionEffect = container
        this.operands = transition
        this.args = result
    }

    /**
     * Always builds kind 0; operands and op hold the initial and target values that invoke
     * compares with the state.
     */
    constructor(initialValue: Number, state: ValueAnimationState, targetValue: Number, source: SpecSource) : super(0) {
        this.kind = 0
        this.operands = initialValue
        this.transitionEffect = state
        this.op = targetValue
        this.args = source
    }

    /**
     * Used for every other kind; callers must put each value in the slot its branch casts.
     */
    constructor(operands: Any?, op: Any?, transitionEffect: Any?, args: Any?, type: Int) : super(0) {
        this.kind = type
        this.operands = operands
        this.op = op
        this.transitionEffect = transitionEffect
        this.args = args
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val state = this.transitionEffect as ValueAnimationState
                // Compared with equals, so the same pair again (state 0 to 1, runnable 0 to 1)
                // leaves the animation alone, while changing either value (target 1 to 2) replaces
                // it and resets the running and finished flags.
                if (this.operands != state.initialValue || this.op != state.targetValue) {
                    state.initialValue = this.operands
                    state.targetValue = this.op
                    state.animation = TargetAnimation(this.args as SpecSource, state.settings, this.operands, this.op, null)
                    state.runningState.flag.setValue(true)
                    state.isFinished = false
                    state.needsRestart = true
                }
            }
            1 -> {
                (this.operands as OverlayView).update(this.op as () -> Unit, this.args as ViewDirection)
            }
            2 -> {
                val composer = this.operands as RenderComposerImpl
                val tracker = composer.changeTracker
                val newChanges = this.op as ChangeList
                val writer = this.transitionEffect as GroupWriter
                val previousChanges = tracker.changeList
                // Applies the deferred work against the given writer and changes, restoring the previous state afterwards.
                try {
                    // The new change list is installed first and restored in the outermost
                    // finally, so it stays set for everything below even if applyDeferred throws.
                    tracker.changeList = newChanges
                    val previousWriter = composer.groupWriter
                    val previousCounts = composer.groupCounts
                    val previousCountMap = composer.countMap
                    // Counts and count map are cleared instead of carried over; the middle finally
                    // puts the saved values back along with the writer.
                    composer.groupCounts = null
                    composer.countMap = null
                    try {
                        composer.groupWriter = writer
                        val previousEnabled = tracker.enabled
                        try {
                            // Tracking is off only around applyDeferred, and the earlier enabled
                            // value is restored rather than forced to true.
                            tracker.enabled = false
                            this.args as ContentReference
                            RenderComposerImpl.applyDeferred(composer, null, null)
                        } finally {
                            tracker.enabled = previousEnabled
                        }
                    } finally {
                        composer.groupWriter = previousWriter
                        composer.groupCounts = previousCounts
                        composer.countMap = previousCountMap
                    }
                } finally {
                    tracker.changeList = previousChanges
                }
            }
            3 -> {
                (this.operands as WindowHost).update(this.op as () -> Unit, this.transitionEffect as WindowSettings, this.args as ViewDirection)
            }
            4 -> {
                val op = this.op as n_2
                val effect = op.f
                val container = this.transitionEffect as ViewGroup
                // The result is stored on the operation before the null check, so a failed start
                // still leaves q null.
                op.q = effect.i(container, this.operands)

                // On success the caller's ref receives a new ApplyTransitionGroupLevel holding the
                // operation and container.
                if (op.q == null) {
                    val message = StringBuilder()
                    message.append("Unable to start transition ")
                    message.append(this.operands)
                    message.append(" for container ")
                    message.append(container)
                    message.append(".")
                    throw IllegalStateException(message.toString())
                }

                (this.args as Ref.ObjectRef<Any?>).element = ApplyTransitionGroupLevel(17, op, container)
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    val logMessage = StringBuilder()
                    logMessage.append("Started executing operations from ")
                    logMessage.append(op.d)
                    logMessage.append(" to ")
                    logMessage.append(op.e)
                    Log.v("FragmentManager", logMessage.toString())
                }
            }
            5 -> {
                val viewModel = this.operands as ShareViewModel
                // The abort flag is set before the state reset, the onResult(false) callback and
                // the event, in that order.
                viewModel.aborted.set(true)
                val newState = ShareState(null, false)
                viewModel.state.update(newState)
                val request = this.op as ShareRequest
                request.onResult?.invoke(false)
                val eventType = ShareEventType.SHARE_ABORTED
                val typeName = request.type.name
                // A null label is logged as an empty string; both ref elements may be null and are
                // passed as they are.
                val label = request.label ?: ""
                val extra = (this.transitionEffect as Ref.ObjectRef<*>).element as String?
                viewModel.logEvent(eventType, label, typeName, (this.args as Ref.ObjectRef<*>).element as String?, extra, request.source)
            }
            else -> {
                // Same cancel sequence as kind 5, but the state is posted with postValue and the
                // request's id and variantLabel are logged.
                val viewModel = this.operands as ShareSheetViewModel
                viewModel.isShareCancelled.set(true)
                val newState = ShareState(null, false)
                viewModel.shareProgressEvent.postValue(newState)
                val request = this.op as ShareRequest
                request.shareSuccessListener?.invoke(false)
                val eventType = ShareEventType.SHARE_ABORTED
                val typeName = request.type.name
                val label = request.id ?: ""
                val extra = (this.transitionEffect as Ref.ObjectRef<*>).element as String?
                viewModel.trackShareEvent(eventType, label, typeName, (this.args as Ref.ObjectRef<*>).element as String?, extra, request.variantLabel)
            }
        }
    }
}
