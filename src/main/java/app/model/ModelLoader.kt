package app.model

/** Glide's model loader, under the name the loader factories here use. */
typealias ModelLoader<Model, Data> = loaders.ModelLoader<Model, Data>
