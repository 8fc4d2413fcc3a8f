package loaders

/** Glide's multi model loader factory: builds the loader for a model class and a data class. */
typealias ModelLoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory
