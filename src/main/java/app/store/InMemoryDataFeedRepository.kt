package app.store

import com.daltetia.android.domain.usecase.common.MCAmbientSound
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCSingle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feed content the app keeps in memory for this run (AppInMemoryRepository), looked up by id
 * before the offline store or the network is asked.
 */
interface InMemoryDataFeedRepository {
    /** The single with this id from any feed content held in memory, or null. */
    fun findSingle(id: String): MCSingle?

    /** The daily with this id held in memory, or null. */
    fun findDaily(id: String): MCDaily?

    /** The ambient sound selected for playback (null: none); the ambient sound use cases emit to it. */
    val sessionFlow: MutableStateFlow<MCAmbientSound?>

    /** Forgets all feed content held in memory (on logout). */
    fun clear()
}
