package t7

/** A snapshot of paged data being fetched (Paging PageFetcherSnapshot): [load] loads in one direction for a hint. */
interface m2_2 {
    suspend fun load(loadType: s0_2, hint: j0_2)

    companion object {
        /** Loads [loadType] pages of [snapshot] for [hint]. */
        @JvmStatic
        suspend fun b(snapshot: m2_2, loadType: s0_2, hint: j0_2) = snapshot.load(loadType, hint)
    }
}
