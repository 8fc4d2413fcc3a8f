/*
 * Sends a favourite change for the current media and takes the title and label from its first
 * variant; missing values become empty strings or lists. A null payload reports !isChecked to the
 * callback so the toggle reverts. Otherwise the returned value goes to the callback, into the
 * media and variant flags, and to the view.
 */
package player

import app.favourites.SingleFavouriteParams
import app.model.ItemPayload

suspend fun PlayerViewModel.setFavouriteCoroutine2(isChecked: Boolean, callback: (Boolean) -> Unit) {
    // getOrNull gives null rather than throwing when the media has no variants.
    val favouriteItem = currentMedia?.variants?.getOrNull(0)
    val params = SingleFavouriteParams(
            id = currentMedia?.singleId ?: "",
            favourite = isChecked,
            singleType = currentMedia?.singleType ?: "",
            singleTitle = favouriteItem?.title ?: "",
            singleTags = currentMedia?.metadata?.singleTags ?: listOf(),
            variantLabel = favouriteItem?.label ?: ""
    )
    val response = setFavouriteUseCase.execute(params)?.success as ItemPayload?
    val success: Boolean? = response?.payload as Boolean?

    if (success == null) {
        logger.debug(TAG, "onNext: set favourite call failed")
        callback.invoke(!isChecked)
    } else {
        logger.debug(TAG, "onNext: set favourite call success")
        callback.invoke(success)
        // Only stored after a payload arrives, so a failed call leaves the local flags unchanged.
        currentMedia?.isFavourite = success
        favouriteItem?.isFeatured = success
        view?.onFavouriteChanged()
    }
}
