package app.util2

import app.inject.Binding
import app.inject.Settings

/**
 * The object an InstanceSource TypedWrapper builds (TypedWrapper.buildConfig) from the seven
 * dependencies its page-info holder carries, in that order.
 */
class RatingRepository(
    val first: Binding,
    val second: Binding,
    val third: Binding,
    val fourth: Binding,
    val shareInput: CreateShareInput,
    val playerArgs: PlaylistPlayerArgs,
    val settings: Settings,
)
