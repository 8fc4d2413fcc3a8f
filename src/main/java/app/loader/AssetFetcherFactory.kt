package app.loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.k_2

/** Makes the fetcher that opens the asset at [path] from [manager]. */
interface AssetFetcherFactory {
    fun createAssetFetcher(manager: AssetManager, path: String): k_2
}
