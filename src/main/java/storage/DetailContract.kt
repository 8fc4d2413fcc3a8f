package storage

/** A view model whose bottom sheet or dialog tells it when it is dismissed. */
interface DetailContract {
    /** Called when the sheet showing this view model is dismissed; nothing to do by default. */
    fun onDismissed() {}
}
