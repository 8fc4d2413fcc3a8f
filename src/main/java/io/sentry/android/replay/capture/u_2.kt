package io.sentry.android.replay.capture

import io.sentry.protocol.SentryId

/** A replay capture: [i] gives the id of the replay being recorded; [l] keeps its values. */
open class u_2(@JvmField var replayId: SentryId) {
    @JvmField
    val l = i_2()

    fun i(): SentryId = replayId
}
