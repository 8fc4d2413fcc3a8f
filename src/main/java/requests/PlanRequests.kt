package requests

import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import app.factory.ComponentFactory
import app.fetch.RemoteRepository as RemoteApiRepository
import app.graphql.CurrentPlansData
import app.result.MCResult
import app.store.RemoteRepository
import com.apollographql.apollo3.api.ApolloResponse
import data.model.OperationData
import io.reactivex.rxjava3.core.Observable

/** The plan calls of the remote repository. */
object PlanRequests {

    /**
     * The plans on sale now (the PlanIdentifiers query), always from the network, each response
     * mapped to an MCResult whose payload is the list of MCPlan. The cast throws unless
     * [remoteRepository] is the API repository.
     */
    @JvmStatic
    fun fetchCurrentPlans(remoteRepository: RemoteRepository): Observable<MCResult> {
        val repository = remoteRepository as RemoteApiRepository
        return repository.networkManager.query(ComponentFactory(1), QueryCachePolicy.from(CachePolicy.NETWORK_ONLY))
            .map { response ->
                @Suppress("UNCHECKED_CAST")
                repository.dataModelMapperFactory.createDataModelHandler(CurrentPlansData::class.java)
                    .toResult(response as ApolloResponse<OperationData>)
            }
    }
}
