package app.model3

/**
 * A kind of action the player offers (its options list); parcelled by name. The entries follow the
 * domain's MCPlayerAction in order, as the player screens branch on their ordinals (0 share,
 * 1 favourite, 2 ambience, 3 timer).
 */
enum class Category {
    SHARE,
    FAVOURITE,
    AMBIENCE,
    TIMER
}
