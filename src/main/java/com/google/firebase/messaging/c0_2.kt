package com.google.firebase.messaging

import android.content.Intent

/** Wake lock handling of wakeful intents. */
object c0_2 {
    /** The work for [intent] is done: release the wake lock it holds. */
    @JvmStatic
    fun a(intent: Intent) {
        WakeLockHolder.completeWakefulIntent(intent)
    }
}
