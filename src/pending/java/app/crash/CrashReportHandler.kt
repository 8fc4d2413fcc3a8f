/*
 * Acts as an uncaught exception handler that reports a crash when a frame anywhere in the cause
 * chain satisfies c_2.S. It then always passes the exception on to the handler it wraps.
 */
package app.crash

import com.bumptech.glide.c_2
import events.EventType
import net.elvilio.StateObserverAction
import reporting.Reporter
import state.QuestionSheetState

class CrashReportHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Walks the cause chain and reports the crash once a frame in it matches
        var cause: Throwable? = e
        var result: Throwable? = null
        // The !== check stops when a throwable is its own cause. For e with a cause c1 that has no
        // further cause, e is checked and then c1.
        while (cause != null && cause !== result) {
            if (cause.stackTrace.any {
                c_2.S(it)
            }) {
                // Both calls receive the top-level e, not the cause whose frame matched.
                QuestionSheetState.handleThrowable(e)
                Reporter.create(e, EventType.CrashReport).send()
                break
            }
            result = cause
            cause = cause.cause
        }

        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val reporter: StateObserverAction<Throwable?> = StateObserverAction()

        @JvmField
        var instance: CrashReportHandler? = null
    }
}
