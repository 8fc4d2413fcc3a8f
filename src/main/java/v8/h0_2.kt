package v8

import com.apollographql.apollo3.api.ApolloRequest
import java.util.UUID

/** A GraphQL [request] (Apollo ApolloRequest): [c] its request id. */
class h0_2(val request: ApolloRequest<*>) {
    val c: UUID get() = request.requestUuid
}
