package app.graphql

/**
 * Picks which document an operation that carries several document texts sends: [variant] is the entry
 * its `when` selects (the second argument is unused by the operations).
 */
class OperationCompanion(val variant: Int, private val unused: Int)
