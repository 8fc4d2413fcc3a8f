package navigation

/**
 * Whoever asked for a screen through a FragmentRequest; the request keeps it so the screen it
 * opens can find its requester.
 */
interface FragmentRequestListener
