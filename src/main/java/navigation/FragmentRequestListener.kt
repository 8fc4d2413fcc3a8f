package navigation

/**
 * Whoever asked for a screen through a FragmentRequest; the request keeps it so the screen it
 * opens can find its requester.
 */
interface FragmentRequestListener {
    /** The back stack entry of the requester: a workflow pops back to it (inclusive) before showing the new screen. */
    val name: String
}
