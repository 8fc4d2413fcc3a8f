package io.sentry

import io.sentry.protocol.SentryId

/** A scope that carries the replay id: [b] sets it, [e] reads it. */
interface o2_2 : IScope {
    fun b(id: SentryId) {
        replayId = id
    }

    val e: SentryId get() = replayId
}
