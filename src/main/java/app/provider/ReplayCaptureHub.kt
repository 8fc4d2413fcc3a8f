@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import io.sentry.HubAdapter
import io.sentry.IHub
import io.sentry.android.replay.capture.SessionCaptureStrategy

/**
 * The hub a session replay strategy sends its segments to (SwitchingCallback case 11): Sentry keeps
 * the strategy's own hub private; the replay integration hands it the SDK's hub, which
 * [HubAdapter] stands for.
 */
internal val SessionCaptureStrategy.w: IHub
    get() = HubAdapter.getInstance()
