package player

import app.favourites.SingleFavouriteParams
import app.model.ItemPayload
import app.model3.Playback
import app.model3.Program
import kotlinx.coroutines.CoroutineScope

/**
 * The playlist player's favourite toggle: saves [isFavourite] for the playlist item [playback]
 * that holds the playing [variant], as the single player's setFavouriteCoroutine2 does for its
 * media.
 */
class FavouriteToggleCoroutine(
    private val viewModel: MediaPlayerViewModel,
    private val playback: Playback,
    private val isFavourite: Boolean,
    private val onRevert: (Boolean) -> Unit,
    private val variant: Program,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A failed save answers the opposite of the request, so the toggles revert; a saved one
     * answers the server's value and writes it to the item and its variant.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val params = SingleFavouriteParams(
            playback.singleId,
            isFavourite,
            playback.singleType,
            variant.title,
            playback.metadata.singleTags,
            variant.label,
        )
        val success = (viewModel.setFavouriteUseCase.execute(params)?.success as ItemPayload?)?.payload as Boolean?
        if (success == null) {
            viewModel.logger.log(viewModel.TAG, "onNext: set favourite call failed")
            onRevert(!isFavourite)
        } else {
            viewModel.logger.log(viewModel.TAG, "onNext: set favourite call success")
            onRevert(success)
            playback.isFavourite = success
            variant.isFeatured = success
        }
    }
}
