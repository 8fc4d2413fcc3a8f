package app.image

/** Share of the screen an image is shown at; image requests ask the server for that size. */
enum class ImageSize(val fraction: Double) {
    FULL(1.0),
    THREE_QUARTER(0.75),
    HALF(0.5),
    QUARTER(0.25),
    EIGHTH(0.125)
}
