package app.network

import app.builder.Builder
import app.data.GraphqlRepository
import app.data.MutationSuspend
import app.data.NetworkManager
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Sends the mutation [request] builds through this client (GraphqlRepository's coroutine path); a
 * failure comes back as a response that carries the error, as from [NetworkManager.query].
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun NetworkManager.execute(request: Builder<*>): GraphQLResponse<OperationData> =
    MutationSuspend(request, this as GraphqlRepository)() as GraphQLResponse<OperationData>
