package composition

/** Stands for a reference to movable content being moved to a new place in the composition. */
class ContentReference
