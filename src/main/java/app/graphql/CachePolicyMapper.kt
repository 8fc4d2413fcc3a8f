package app.graphql

/**
 * Picks which document an operation that carries several document texts sends: [kind] is the entry
 * its `when` selects (the second argument is unused by the operations).
 */
class CachePolicyMapper(val kind: Int, private val unused: Int)
