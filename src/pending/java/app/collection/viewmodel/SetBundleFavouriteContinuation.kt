/*
 * Sends the bundle favourite request with isProcessing set around it. A null payload reports the
 * opposite of the requested state; otherwise the returned flag is reported, and a successful add
 * notifies the view.
 */
package app.collection.viewmodel

import app.favourites.BundleFavouriteParams
import app.result.MCResult

suspend fun CollectionItemClickViewModel.setBundleFavouriteRequest(
	params: BundleFavouriteParams,
	onResult: (isFav: Boolean) -> Unit
) {
	isProcessing = true
	val isFav = (setBundleFavouriteUseCase.execute(params) as MCResult).data?.payload as Boolean?
	if (isFav == null) {
		logger.log(TAG, "Set favourite call failed")
		onResult(!params.favourite)
	} else {
		logger.log(TAG, "Set favourite call success")
		onResult(isFav)
		if (params.favourite) (view as CollectionsView?)?.onFavouriteAdded()
	}
	isProcessing = false
}
