/*
 * Handles a single favourite the same way: a null payload gives !params.favourite, otherwise the
 * returned flag is reported, and onFavouriteAdded follows only when adding.
 */
package app.collection.viewmodel

import app.favourites.SingleFavouriteParams
import app.result.MCResult

suspend fun CollectionItemClickViewModel.setSingleFavouriteRequest(
	params: SingleFavouriteParams,
	onResult: (isFav: Boolean) -> Unit
) {
	isProcessing = true
	val isFav = (setFavouriteUseCase.execute(params) as MCResult).data?.payload as Boolean?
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
