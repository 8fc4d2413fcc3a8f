package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** A request to bind the messaging service for [intent]; [b] completes when it is handled. */
class e0_2(@JvmField val intent: Intent) {
    @JvmField
    val b = TaskCompletionSource<Any?>()
}
