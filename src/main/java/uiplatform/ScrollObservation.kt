package uiplatform

/** The scroll ranges of a semantics node and the values last seen of them. */
interface ScrollObservation {
    val nodeId: Int
    val horizontalRange: Range?
    val verticalRange: Range?
    var lastX: Float?
    var lastY: Float?

    /** A scroll axis; [currentValue] gives its position. */
    interface Range {
        val currentValue: () -> Any?
    }
}
