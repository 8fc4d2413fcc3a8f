package x

/** Compose's finite animation spec. */
typealias d0_2<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
