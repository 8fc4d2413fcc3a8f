package app.fetch

import app.cache.CachePolicy
import app.factory.MixedResultRequest
import app.graphql.CachePolicyMapper
import app.graphql.QuestionSheetsData
import app.onboarding2.QuestionRequest

/**
 * Fetches QuestionSheetsData by owner.
 */
class FetchByOwnerRequest(
    private val repository: RemoteRepository,
    private val owner: QuestionRequest,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): QuestionSheetsData {
        // raw is null whenever owner.source is null, since the safe call skips name. The index is
        // passed as given.
        val request = MixedResultRequest(
            raw = owner.source?.name,
            index = owner.index,
            imageSizeManager = repository.imageSizeManager,
            selector = 1
        )

        // Cache behaviour follows the caller's source through CachePolicyMapper.
        val response = repository.networkManager.queryWithContext(
            request,
            CachePolicyMapper.map(source)
        )

        return repository.dataModelMapperFactory.mapperFor(QuestionSheetsData::class.java).map(response)
    }
}
