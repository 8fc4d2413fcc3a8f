package loaders

/** Glide's url model, the model the stream loaders hand on to the network fetcher. */
typealias FileModel = com.bumptech.glide.load.model.GlideUrl
