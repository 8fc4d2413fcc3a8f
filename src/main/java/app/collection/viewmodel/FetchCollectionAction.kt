/*
 * Retry callback that stores a collection page request and replays it through
 * FeedViewModel.fetchCollectionPage; every branch of the ret checks makes that same call, so ret
 * doesn't change the request.
 */
package app.collection.viewmodel

class FetchCollectionAction(
        val feed: FeedViewModel,
        val cid: String,
        val sk: Int,
        val isRefresh: Boolean,
        val tk: Int,
        val ret: Int,
) : () -> Unit {


    override fun invoke() {
        when (ret) {
            0 -> {
                when (ret) {
                    0 -> feed.fetchCollectionPage(isRefresh, cid, sk, tk)
                    else -> feed.fetchCollectionPage(isRefresh, cid, sk, tk)
                }
            }
            else -> {
                when (ret) {
                    0 -> feed.fetchCollectionPage(isRefresh, cid, sk, tk)
                    else -> feed.fetchCollectionPage(isRefresh, cid, sk, tk)
                }
            }
        }
    }
}
