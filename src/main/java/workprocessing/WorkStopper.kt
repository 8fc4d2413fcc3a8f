package workprocessing

import androidx.work.impl.StartStopToken

/** Stops running work. */
interface WorkStopper {
    /** Stops the work [token] started; [inForeground] also stops it when it runs in the foreground. */
    fun stop(token: StartStopToken, inForeground: Boolean)
}
