package app.popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/** A popup's position inputs: the coordinates of its anchor and its measured content size, each null until known. */
class PopupState {
    @JvmField
    var anchor: LayoutCoordinates? = null

    var popupContentSize: IntSize? = null

    companion object {
        @JvmStatic
        fun anchorOf(popup: PopupState): LayoutCoordinates? = popup.anchor
    }
}
