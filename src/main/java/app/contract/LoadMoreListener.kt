package app.contract

/** Told when a list has shown its last row, so the next page of rows can be loaded. */
interface LoadMoreListener {
    fun onLoadMore(page: Int)
}
