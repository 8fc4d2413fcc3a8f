package keyframes

import loaders.ModelLoader
import loaders.ModelLoaderRegistry

/** Builds a Glide model loader from the registry Glide hands to its loader factories. */
interface ModelLoaderFactory {
    fun createModelLoader(registry: ModelLoaderRegistry): ModelLoader<*, *>
}
