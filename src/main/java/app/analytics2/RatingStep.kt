package app.analytics2

/** A rating sheet step that carries data of its own (see [ItemViewEvent]). */
abstract class RatingStep
