package data.condition

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate

/**
 * Whether an inline fragment's type condition holds for an object of [typename]: Apollo's
 * `evaluate`, under the name the item adapters call it by.
 */
fun BooleanExpression<BTerm>.isType(variables: Set<String>, typename: String?, adapterContext: AdapterContext): Boolean =
    evaluate(variables, typename, adapterContext, null)

/** The adapter context (the operation's variables) a fragment's type condition is evaluated in. */
val CustomScalarAdapters.envelope: AdapterContext
    get() = adapterContext
