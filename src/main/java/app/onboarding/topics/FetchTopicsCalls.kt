package app.onboarding.topics

import app.model.ItemPayload
import app.result.MCResult
import app.topics.FetchParams
import app.topics.FetchTopicsUseCase
import app.usecase.subscribe
import com.daltetia.android.domain.usecase.common.MCTopic

/**
 * Loads the topics with [params] and hands each outcome to [onResult]: the topics on success, an
 * empty load when the server has none, an error when the result carries no topics.
 */
@Suppress("UNCHECKED_CAST")
fun FetchTopicsUseCase.execute(onResult: (Result<TopicsResponse>) -> Unit, params: FetchParams) =
    subscribe({ value ->
        val topics = ((value as MCResult?)?.success as ItemPayload?)?.payload as List<MCTopic>?
        onResult(
            when {
                topics == null -> Result.Error
                topics.isEmpty() -> Result.Empty
                else -> Result.Success(TopicsResponse(topics))
            }
        )
    }, params)

/** Stops every load this use case has running. */
fun FetchTopicsUseCase.clear() = dispose()
