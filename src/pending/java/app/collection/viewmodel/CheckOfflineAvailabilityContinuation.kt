/*
 * Counts chapters across all variants of items and reports true only if at least one chapter
 * exists and every chapter is available offline, so empty input reports false.
 */
package app.collection.viewmodel

import app.model3.Playback

suspend fun OfflineItemViewModel.checkOfflineAvailability(items: List<Playback>, onResult: (Boolean) -> Unit) {
	var offlineItems = 0
	var chapters = 0
	items.flatMap { it.variants }.flatMap { it.chapters }.forEach { single ->
		chapters++
		if (isMediaAvailableOfflineUseCase.runOnBackground(single.id)) offlineItems++
	}
	logger.log(TAG, "isMediaAvailableOffline VM - offline count: $offlineItems; chapters: $chapters")
	onResult(chapters > 0 && offlineItems == chapters)
}
