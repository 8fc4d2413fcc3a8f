package app.runtime

/** Compose's animation between an initial and a target value. */
typealias TargetAnimation = androidx.compose.animation.core.TargetBasedAnimation<Any?, androidx.compose.animation.core.AnimationVector>
