package app.loader

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader

/** Loads file:///android_asset/ uris from [manager] through Glide's AssetUriLoader, with [factory]'s fetchers. */
class AssetLoader(manager: AssetManager, factory: AssetFetcherFactory) : Loader,
    ModelLoader<Uri, Any> by AssetUriLoader<Any>(manager, AssetUriLoader.AssetFetcherFactory { m, path -> factory.createAssetFetcher(m, path) })
