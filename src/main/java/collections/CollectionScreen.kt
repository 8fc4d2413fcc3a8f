package collections

/** A list screen row holder whose taps go to its [callbacks] (the screen's listener). */
interface CollectionScreen {
    val callbacks: Any?
}
