package app.subscription

/**
 * No plan: the empty list a signed-out user's profile holds for its subscriptions and its missing
 * details.
 */
object NoPlan : List<Nothing> by emptyList()
