/*
 * Runs one of three store operations, chosen by the integer type fixed at construction. Type 0
 * reads the widget cell dimensions, type 1 writes them, and any other value forwards a downloaded
 * media id. The MediaDownloadStore constructor always sets type 2. With the WidgetStore
 * constructor, callers must pass 0 or 1, since any other value casts the repository to
 * MediaDownloadStore.
 */
package app.widget2

import app.coroutines.SuspendUseCase as TensorOps
import app.store.MediaDownloadStore
import app.store.WidgetStore
import app.widget.WidgetDimensions
import kotlin.Pair

class WidgetJobRunner private constructor(
    private val type: Int,
     private val repository : Any,
) : TensorOps<Any?, Any?>() {

    constructor(offlineMediaRepository: MediaDownloadStore)
            : this(
        2,
        offlineMediaRepository
    )

    constructor(widgetRepository: WidgetStore, type: Int)
            : this(
        type,
        widgetRepository
    )

    private suspend fun getWidgetCellDimensions(dimension : WidgetDimensions): Any?{
        // The cast smart-casts the repository for the next line and throws ClassCastException if
        // it holds the other kind of store.
        repository as WidgetStore
        return repository.getWidgetCellDimensions(dimension)
    }

    private suspend fun onNewMediaDownloaded(mediaId: String) {
        repository as MediaDownloadStore
        return repository.onNewMediaDownloaded(mediaId)
    }

    private suspend fun updateCellDimensions(data : Pair<WidgetDimensions, Pair<Double, Double>>) {
        repository as WidgetStore
        repository.setWidgetCellDimensions(data.first, data.second)
    }

    override suspend fun resolveWith(input: Any?): Any? {
        // Input must match the type: for example, type 0 needs a WidgetDimensions and type 2 needs
        // a String id. A mismatched input throws ClassCastException, and type 1 returns Unit.
        return when(type){
            0 -> getWidgetCellDimensions(input as WidgetDimensions)
            1 -> updateCellDimensions(input as Pair<WidgetDimensions, Pair<Double, Double>>)
            else -> onNewMediaDownloaded(input as String)
        }
    }
}
