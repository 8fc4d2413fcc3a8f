package app.collection.viewmodel

import app.model3.Playback
import logging.Logger2

/**
 * An offline view model's side of the download manager's progress reports: the manager averages the
 * downloads of the chapters this listener names into [itemViewModel]'s download progress.
 */
class OfflineDownloadListener(val logger: Logger2, val itemViewModel: OfflineItemViewModel) {

    /** The chapter ids of every variant of the view model's offline items; none when it has none. */
    fun getChapterIds(): List<String> =
        itemViewModel.getOfflineItems().orEmpty().filterIsInstance<Playback>()
            .flatMap { it.variants }.flatMap { it.chapters }.map { it.id }
}
