package app.model

/** Builds a Glide model loader from the registry Glide hands to its loader factories. */
interface DataFetcherProvider {
    fun createModelLoader(factory: ModelLoaderRegistry): ModelLoader<*, *>
}
