package loaders

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UrlUriLoader

/**
 * A Glide model loader that turns its model into the one [loader] takes and hands the load on: kind 0 turns a
 * String into a Uri (Glide's StringLoader), any other kind an http(s) Uri into a GlideUrl (Glide's UrlUriLoader).
 */
class UriLoader(loader: ModelLoader<*, *>, kind: Int) : ModelLoader<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    private val delegate: ModelLoader<Any, Any> = if (kind == 0) {
        StringLoader(loader as ModelLoader<Uri, Any>) as ModelLoader<Any, Any>
    } else {
        UrlUriLoader(loader as ModelLoader<GlideUrl, Any>) as ModelLoader<Any, Any>
    }

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options):
        com.bumptech.glide.load.model.ModelLoader.LoadData<Any>? = delegate.buildLoadData(model, width, height, options)

    override fun handles(model: Any): Boolean = delegate.handles(model)
}
