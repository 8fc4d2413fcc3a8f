package x4

import android.net.Uri
import androidx.media3.common.MediaItem

/**
 * Builds a media item: [b] its uri, [i] its tag, [h] its subtitle tracks; [a] builds it with
 * media3's [MediaItem.Builder].
 */
class v_2 {
    @JvmField
    var b: Uri? = null

    @JvmField
    var h: List<g0_2> = emptyList()

    @JvmField
    var i: Any? = null

    fun a(): MediaItem = MediaItem.Builder()
        .setUri(b)
        .setTag(i)
        .setSubtitleConfigurations(h.map { it.configuration })
        .build()
}
