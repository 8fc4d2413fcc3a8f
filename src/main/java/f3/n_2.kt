package f3

import android.net.Uri

/**
 * The fields of a subtitle track for a media item: [d] its uri, [e] its MIME type, [a] its
 * language, [b] its selection flags (C.SELECTION_FLAG_*). x4.g0_2 builds the media3 subtitle
 * configuration from them.
 */
class n_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: Int = 0

    @JvmField
    var d: Uri? = null

    @JvmField
    var e: String? = null
}
