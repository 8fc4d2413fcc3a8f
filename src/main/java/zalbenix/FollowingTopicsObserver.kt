package zalbenix

import app.following.FollowingTopics
import app.items2.UIOBTopicItem
import app.mapper.BaseMapper
import app.result.MCResult
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Receives the topics with the tags the user follows (FetchPreferencesAndTopicsUseCase) and
 * hands the topic preference screen its tiles, as [mapper] (the following-topics mapper) makes
 * them: each topic a tile, selected when the user follows its tag. The followed tags no topic uses
 * go to [onPinnedTags] first, so that saving keeps them; the tiles then go to [onTopics]. Results
 * without the pair (either fetch failed) bring no tiles.
 */
class FollowingTopicsObserver(
    private val mapper: BaseMapper<*, *>,
    private val onPinnedTags: (List<String>) -> Unit,
    private val onTopics: (List<UIOBTopicItem>) -> Unit
) : DisposableObserver<MCResult>() {

    override fun onNext(result: MCResult) {
        val following = mapper.fromDomain(result).data as FollowingTopics? ?: return
        onPinnedTags(following.nonTopicFollowingTags)
        onTopics(following.topics)
    }

    override fun onError(e: Throwable) = Unit

    override fun onComplete() = Unit
}
