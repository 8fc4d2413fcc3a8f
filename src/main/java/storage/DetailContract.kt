package storage

/** A view model whose bottom sheet or dialog tells it when it is dismissed. */
interface DetailContract {
    /** Called when the sheet showing this view model is dismissed: its playback stops. */
    fun onDismissed() = stopPlayback()

    /** Stops what the sheet set up to play; nothing to do by default. */
    fun stopPlayback() {}
}
