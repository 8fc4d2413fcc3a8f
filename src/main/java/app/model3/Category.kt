package app.model3

/** A kind of action the player offers (its options list); parcelled by name. */
enum class Category {
    AMBIENCE
}
