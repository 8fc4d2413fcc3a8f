package e5

import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

/**
 * Reads media through the cache: media3's [CacheDataSource] over [a], fetching what is not
 * cached through [e]. With [d] set nothing new is written to the cache; otherwise fetched data is
 * written through [c] (media3's cache sink when null). [f] holds the CacheDataSource.FLAG_* flags.
 */
class f_2 : DataSource.Factory {
    @JvmField
    var a: Cache? = null

    @JvmField
    var c: DataSink.Factory? = null

    @JvmField
    var d: Boolean = false

    @JvmField
    var e: DataSource.Factory? = null

    @JvmField
    var f: Int = 0

    override fun createDataSource(): DataSource {
        val factory = CacheDataSource.Factory()
            .setCache(a!!)
            .setUpstreamDataSourceFactory(e)
            .setFlags(f)
        if (d) {
            factory.setCacheWriteDataSinkFactory(null)
        } else if (c != null) {
            factory.setCacheWriteDataSinkFactory(c)
        }
        return factory.createDataSource()
    }
}
