/*
 * Forwards each data-state emission to uiUpdateFlow, paired with catalogItems, for as long as
 * collection lasts.
 */
package app.collection.viewmodel

suspend fun CollectionItemClickViewModel.observePlaybackFlow() {
	dataStateFlowUseCase.runOnBackground(Unit).collect {
		uiUpdateFlow.emit(
			Pair(catalogItems, it.selectMappedHomePage())
		)
	}
}
