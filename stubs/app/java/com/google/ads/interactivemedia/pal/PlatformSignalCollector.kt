package com.google.ads.interactivemedia.pal

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.concurrent.ExecutorService

/**
 * Stand-in for the ads SDK's platform signal collector (the SDK is not on this build's class path):
 * collects the device's platform signals on [service] and answers them through a Task.
 */
interface PlatformSignalCollector {
    fun collectSignals(context: Context, service: ExecutorService): Task<Any>
}
