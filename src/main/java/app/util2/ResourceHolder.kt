package app.util2

/** Glide's resource: a decoded value with its class and size. */
typealias ResourceHolder<T> = com.bumptech.glide.load.engine.Resource<T>
