package x4

import androidx.media3.common.MimeTypes

/** MIME type helpers (media3 [MimeTypes]). */
object n0_2 {
    /** The normalized form of [mimeType]. */
    @JvmStatic
    fun o(mimeType: String?): String? = mimeType?.let { MimeTypes.normalizeMimeType(it) }
}
