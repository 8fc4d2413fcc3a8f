package app.graphql.adapter

/**
 * Fails an adapter call that can't be served, with the message that ends [args] (the others name
 * the arguments of the failing call). Input adapters call it from their read side: an input type
 * is never read from a response.
 */
fun missingDataError(vararg args: Any?): Nothing =
    throw IllegalStateException(args.lastOrNull()?.toString() ?: "Missing data")
