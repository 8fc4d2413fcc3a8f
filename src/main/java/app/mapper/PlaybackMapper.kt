package app.mapper

import app.imageload.singleToPlayback
import app.model3.Playback
import app.state.EmptyUiState
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCSingle
import content.ContentSource

/**
 * A fetched single as the player plays it (a deep link's single, which no collection holds: its
 * own id and title stand for the collection).
 */
class PlaybackMapper(stringResources: StringResources) : BaseMapper<MCSingle, Playback>(stringResources) {

    override fun map(domainModel: MCSingle): Playback =
        singleToPlayback(domainModel, ContentSource.SINGLE, CollectionMetadata(domainModel.id, domainModel.title))

    override fun emptyState() = EmptyUiState()
}
