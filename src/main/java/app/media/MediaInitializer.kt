package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points the media readers at the buffer a video frame decoder was given. */
interface MediaInitializer {
    fun setDataSourceFromBuffer(mediaExtractor: MediaExtractor, data: Any)

    fun setBufferDataSource(retriever: MediaMetadataRetriever, data: Any)
}
