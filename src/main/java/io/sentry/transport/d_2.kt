package io.sentry.transport

import io.sentry.SentryEnvelope

/** One send of envelope [e] by the transport [d]. */
class d_2(@JvmField val d: Sender, @JvmField val e: SentryEnvelope?) {
    /** The sender: [w] is the transport the envelope goes through. */
    class Sender(@JvmField val w: f_2)
}
