package data.model

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

/**
 * The data of an operation's response. One type for queries and mutations, as the operation Data
 * classes implement it whichever kind their operation is.
 */
interface OperationData : Query.Data, Mutation.Data
