package layoutparams

import android.view.ViewGroup

/** Layout params of a child that keeps [spacing] pixels of room from the views around it. */
class SpacedLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    var spacing: Int = 0
}
