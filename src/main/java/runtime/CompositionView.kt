package runtime

/** A composition as seen from outside. */
interface CompositionView
