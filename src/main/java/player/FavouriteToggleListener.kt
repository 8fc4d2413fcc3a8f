/*
 * Keeps the controller's and the toolbar's favourite toggles showing the same checked state, and
 * passes each change to the view model's toggleFavourite together with a BooleanSettingHandler
 * built with the same mode number.
 */
package player

import android.view.View
import app.databinding.MediaPlayerBinding2
import toggle.OnToggleListener

// mode 0 mirrors the state into the toolbar button, mode 1 into the controller toggle
class FavouriteToggleListener private constructor(
        private val fragment: MediaPlayerFragment,
        private val controllerBinding: MediaPlayerBinding2,
        private val mode: Int) :
        OnToggleListener {

    /**
     * The argument order alone picks the mode: fragment first gives mode 0, which is set on the
     * controller's downloadToggle, so its changes are copied to the toolbar.
     */
    constructor(fragment: MediaPlayerFragment, controllerBinding: MediaPlayerBinding2) :
            this(fragment, controllerBinding, 0)

    /**
     * Binding first gives mode 1, which is set on the toolbar toggle, so its changes are copied
     * back to the controller's downloadToggle.
     */
    constructor(controllerBinding: MediaPlayerBinding2, fragment: MediaPlayerFragment) :
            this(fragment, controllerBinding, 1)

    /**
     * The other toggle is updated before the request is sent, so both show the new state while the
     * call runs.
     */
    override fun onToggle(view: View, checked: Boolean) {
        when (mode) {
            0 -> {
                fragment.binding.toolbarBinding.favoriteToggle.setCheckedState(checked)
                fragment.viewModel.toggleFavourite(BooleanSettingHandler(controllerBinding, fragment, 0), checked)
            }
            else -> {
                controllerBinding.downloadToggle.setCheckedState(checked)
                fragment.viewModel.toggleFavourite(BooleanSettingHandler(controllerBinding, fragment, 1), checked)
            }
        }
    }
}
