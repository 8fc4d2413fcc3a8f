package app.model

/** The model loader that turns its model into the one the wrapped loader takes. */
typealias UriLoader = loaders.UriLoader
