package requests

/** The lifecycle a Glide request manager follows. */
typealias ImageConfig = com.bumptech.glide.manager.Lifecycle
