package app.lifecycle

/** Told when the lifecycle it follows starts, stops or is destroyed (Glide's LifecycleListener). */
typealias FetchCallback = com.bumptech.glide.manager.LifecycleListener
