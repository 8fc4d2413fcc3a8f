package t7

/** What shows paged data (Paging PagingDataPresenter): [present] applies one event. */
interface x2_2 {
    suspend fun present(event: b1_2)
}
