package loaders

import com.bumptech.glide.load.model.FileLoader
import java.io.File

/** Glide's file loader: loads a File model through [opener]. */
class ResourceLoader(opener: FileLoader.FileOpener<Any>, @JvmField val kind: Int) :
    com.bumptech.glide.load.model.ModelLoader<File, Any> by FileLoader(opener)
