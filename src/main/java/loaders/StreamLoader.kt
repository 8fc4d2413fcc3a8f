package loaders

/** Glide's loader from a java.net.URL to an InputStream, through a GlideUrl loader. */
typealias StreamLoader = com.bumptech.glide.load.model.stream.UrlLoader
