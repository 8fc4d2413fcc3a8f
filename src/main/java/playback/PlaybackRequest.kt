package playback

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import media.MediaKind

/**
 * What a list asks the player to play when an entry is picked (`listener.onContentSelected`): a
 * whole bundle or a single, by id, with what the list already knows of it. The lists fill only
 * the values their entries carry; the rest stay null.
 */
data class PlaybackRequest(
    val kind: MediaKind,
    val id: String,
    val isFavourite: Boolean,
    val collectionMetadata: CollectionMetadata?,
    val title: String?,
    val subtitle: String?,
    val mediumImage: String?,
    val imageUrl: String?,
    val deeplink: String?,
    val upgradeTo: MCUpgradeTo?
)
