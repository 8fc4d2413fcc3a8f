package loaders

/** Glide's model loader, under the name the loader factories use. */
typealias ModelLoader<Model, Data> = com.bumptech.glide.load.model.ModelLoader<Model, Data>
