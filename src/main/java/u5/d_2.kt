package u5

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest

/**
 * One download of the manager: [a] its request ([Request.d] the id), [b] its state
 * (Download.STATE_*), [h] its progress ([Progress.b] percent downloaded).
 */
class d_2(download: Download) {

    @JvmField
    val a = Request(download.request)

    @JvmField
    val b: Int = download.state

    @JvmField
    val h = Progress(download.percentDownloaded)

    class Request(@JvmField val request: DownloadRequest) {
        /** The download id. */
        @JvmField
        val d: String = request.id
    }

    class Progress(
        /** Percent downloaded, or C.PERCENTAGE_UNSET while unknown. */
        @JvmField val b: Float,
    )
}
