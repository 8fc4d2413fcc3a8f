/*
 * Callback run with the outcome of a share that began at startTime. kind picks the view model
 * type, 0 for this package's MainViewModel and any other value for the media player one, and both
 * branches run the same steps. Each branch clears the share progress state, notifies the share
 * success listener and records a completed or aborted share event. It then logs the wait time and
 * tracks it in milliseconds and whole seconds.
 */
package app.home

import app.mediaplayer.observers.MainViewModel as ContentShareViewModel
import ui.AnalyticsEvent as ShareType
import logging.Logger2
import app.sharing.BaseShareParams
import app.timing.LoadEvent
import app.shell.ShareProgressState as ScreenState
import app.base.BaseViewModel
import app.format.AnalyticsHelper
import content.model.ContentItem
import java.util.concurrent.ConcurrentHashMap
import kotlin.Unit

class ShareCompletionCallback(
    val state_: BaseViewModel,
    val callbackHolder: BaseShareParams,
    val shareInfo: ContentItem?,
    val shareTitle: String?,
    val startTime: Long,
    val kind: Int
) : Function1<Boolean, Unit> {

    override operator fun invoke(result: Boolean) {

        when(kind) {
            0 -> {
                val viewModel = state_ as MainViewModel
                // The listener receives true whatever result is; only the share event tracked
                // below separates a completed share from an aborted one.
                viewModel.shareProgressEvent.setValue(ScreenState(null, false))
                callbackHolder.shareSuccessListener?.invoke(true)
                // On abort the pending share is cleared; on success setPendingShare is not called.
                val shareType: ShareType = if (result) {
                    ShareType.SHARE_COMPLETED
                } else {
                    viewModel.setPendingShare(null)
                    ShareType.SHARE_ABORTED
                }
                // A null share id is sent as an empty string, and the content code is null when
                // shareInfo is null.
                viewModel.trackShareEvent(shareType, callbackHolder.id ?: "", callbackHolder.type.name, shareInfo?.code, shareTitle, callbackHolder.variantLabel)

                val logger = viewModel.logger as Logger2
                val tag = viewModel.TAG
                val loadEvent = LoadEvent.SHARE_CREATE_IMAGE_LOAD
                // Wall-clock milliseconds since startTime, so startTime has to come from
                // System.currentTimeMillis for the difference to be a duration.
                val durationMS = System.currentTimeMillis() - startTime

                logger.debug(tag, "Debug wait time - source: $loadEvent; durationMS: $durationMS")
                val properties = ConcurrentHashMap<String, Any>().apply {
                    put("source", "share_create_image_load")
                    put("duration_in_milliseconds", durationMS)
                    // Math.rint rounds to the nearest whole second, with ties to even: 2600 ms
                    // gives 3, 2500 ms gives 2 and 3500 ms gives 4.
                    put("duration_in_seconds", Math.rint(durationMS / 1000.0).toInt())
                }

                AnalyticsHelper.trackEvent(viewModel.analytics, ShareType.DEBUG_WAIT_TIME, properties, 4)
            }
            else -> {
                val viewModel = state_ as ContentShareViewModel
                viewModel.shareProgressEvent.setValue(ScreenState(null, false))
                callbackHolder.shareSuccessListener?.invoke(true)

                val shareType = if (result) {
                    ShareType.SHARE_COMPLETED
                } else {
                    viewModel.setPendingShare(null)
                    ShareType.SHARE_ABORTED
                }

                viewModel.trackShareEvent(
                    shareType,
                    callbackHolder.id ?: "",
                    callbackHolder.type.name,
                    shareInfo?.code,
                    shareTitle,
                    callbackHolder.variantLabel
                )

                val logger = viewModel.logger as Logger2
                val tag = viewModel.TAG
                val loadEvent = LoadEvent.SHARE_CREATE_IMAGE_LOAD
                // Same timing as kind 0: 1499 ms gives 1 second, 1501 ms gives 2.
                val durationMS = System.currentTimeMillis() - startTime

                logger.debug(tag, "Debug wait time - source: $loadEvent; durationMS: $durationMS")
                val properties = ConcurrentHashMap<String, Any>().apply {
                    put("source", "share_create_image_load")
                    put("duration_in_milliseconds", durationMS)
                    put("duration_in_seconds", Math.rint(durationMS / 1000.0).toInt())
                }

                AnalyticsHelper.trackEvent(
                    viewModel.analytics,
                    ShareType.DEBUG_WAIT_TIME,
                    properties,
                    4
                )

            }
        }
    }
}
