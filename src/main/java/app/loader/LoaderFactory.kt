package app.loader

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A Glide model loader factory that builds an asset [Loader] when Glide asks for one. */
interface LoaderFactory : ModelLoaderFactory<Uri, Any> {
    fun createAssetLoader(registry: MultiModelLoaderFactory): Loader

    override fun build(multiFactory: MultiModelLoaderFactory): Loader = createAssetLoader(multiFactory)

    override fun teardown() {}
}
