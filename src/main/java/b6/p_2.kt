package b6

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/**
 * The player's media source factory: media3's [DefaultMediaSourceFactory], with the data source
 * factory it reads through set as [b] (or through the loader's [Loader.e]).
 */
class p_2 private constructor(private val factory: DefaultMediaSourceFactory) : MediaSource.Factory by factory {

    constructor(context: Context) : this(DefaultMediaSourceFactory(context))

    /** Makes the per-format factories, each reading through [Loader.e]. */
    @JvmField
    val a = Loader()

    /** The data source factory the media is read through. */
    var b: DataSource.Factory? = null
        set(value) {
            field = value
            if (value != null) factory.setDataSourceFactory(value)
        }

    /**
     * Makes the per-format media source factories. Setting another [e] makes media3 drop the
     * factories it made with the old one; the caller clears [b] (suppliers) and [d] (factories)
     * with it, which media3 keeps for itself, so here they stay empty.
     */
    inner class Loader {
        @JvmField
        val b: MutableMap<Int, Any> = HashMap()

        @JvmField
        val d: MutableMap<Int, MediaSource.Factory> = HashMap()

        var e: DataSource.Factory? = null
            set(value) {
                field = value
                if (value != null) factory.setDataSourceFactory(value)
            }
    }
}
