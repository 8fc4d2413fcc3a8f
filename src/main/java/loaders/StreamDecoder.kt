package loaders

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points the media readers at the data a video frame decoder was given. */
interface StreamDecoder {
    fun setDataSource(retriever: MediaMetadataRetriever, data: Any?)

    fun setDataSource(extractor: MediaExtractor, data: Any?)
}
