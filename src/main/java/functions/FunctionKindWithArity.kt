package functions

/** A function type's kind with its number of parameters, e.g. Function with 2 for Function2. */
data class FunctionKindWithArity(val kind: FunctionKind, val arity: Int)
