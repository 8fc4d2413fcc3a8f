package app.model

/** Glide's url model. */
typealias FileModel = loaders.FileModel
