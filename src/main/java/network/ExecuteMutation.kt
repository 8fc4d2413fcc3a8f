package network

import app.builder.Builder
import app.data.NetworkManager
import app.network.execute
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.rx3.rxSingle

/**
 * Sends the mutation [request] builds through [networkManager] when subscribed, as one response
 * (a failure comes back as a response that carries the error).
 */
fun executeMutation(networkManager: NetworkManager, request: Builder<*>): io.reactivex.rxjava3.core.Observable<ApolloResponse<*>> =
    rxSingle<ApolloResponse<*>> { networkManager.execute(request) }.toObservable()
