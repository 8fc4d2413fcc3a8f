package app.graphql

/**
 * Picks which document an operation that carries several document texts sends: [value] is the entry
 * its `when` selects (the second argument is unused by the operations).
 */
class ActionType(val value: Int, private val unused: Int)
