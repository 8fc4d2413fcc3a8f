package app.image

import display.DisplayInfo

/** Works out the pixel sizes image requests ask for, from the screen size. */
class ClientConfig(private val displayInfo: DisplayInfo) {

    /** [size]'s share of the screen width, in pixels. */
    fun widthFor(size: ImageSize): Int = (displayInfo.widthPixels * size.fraction).toInt()

    /** [size]'s share of the screen height, in pixels. */
    fun heightFor(size: ImageSize): Int = (displayInfo.heightPixels * size.fraction).toInt()
}
