package app.home

/**
 * A custom transition for a FragmentRequest: when a request carries one, the home activity slides
 * the new screen in from the right (and back out on pop).
 */
class FragmentTransition
