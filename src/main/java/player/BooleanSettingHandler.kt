package player

import app.databinding.MediaPlayerBinding2

/**
 * Told the favourite state the full player's save ended with (the server's value, or the state
 * before the tap when saving failed): both favourite buttons, the controller's and the end card's,
 * show it. [mode] says which one was tapped (0 the controller's, 1 the end card's).
 */
internal class BooleanSettingHandler(
    private val controllerBinding: MediaPlayerBinding2,
    private val fragment: MediaPlayerFragment,
    private val mode: Int
) : (Boolean) -> Unit {

    override fun invoke(favourite: Boolean) {
        controllerBinding.downloadToggle.setCheckedState(favourite)
        fragment.binding.toolbarBinding.favoriteToggle.setCheckedState(favourite)
    }
}
