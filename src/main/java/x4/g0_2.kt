package x4

import androidx.media3.common.MediaItem

/** A subtitle track of a media item: the media3 configuration built from [builder]'s fields. */
class g0_2(builder: f3.n_2) {

    @JvmField
    val configuration: MediaItem.SubtitleConfiguration =
        MediaItem.SubtitleConfiguration.Builder(builder.d!!)
            .setMimeType(builder.e)
            .setLanguage(builder.a)
            .setSelectionFlags(builder.b)
            .build()
}
