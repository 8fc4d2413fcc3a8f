package app.signals

import android.content.Context
import com.google.ads.interactivemedia.pal.PlatformSignalCollector
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Collects the platform signals of [collector] on the executor it runs on and completes [source]
 * with them. This build has no ads SDK (see PlatformSignalCollector), so there are no platform
 * signals to read: the task completes with none (null).
 */
class SignalCollectionTask(
    val collector: PlatformSignalCollector,
    val source: TaskCompletionSource<Any>,
    val context: Context,
) : Runnable {
    override fun run() {
        source.trySetResult(null)
    }
}
