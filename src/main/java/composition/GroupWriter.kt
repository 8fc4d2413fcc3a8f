package composition

/** Stands for the slot table position a composer reads groups from while composing moved content. */
class GroupWriter
