package app.runtime

/** Compose's animation spec, under the name the value animation uses. */
typealias SpecSource = androidx.compose.animation.core.AnimationSpec<Any?>
