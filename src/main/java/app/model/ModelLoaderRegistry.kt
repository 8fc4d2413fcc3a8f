package app.model

/** Glide's multi model loader factory. */
typealias ModelLoaderRegistry = loaders.ModelLoaderRegistry
