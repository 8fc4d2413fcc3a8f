package app.model2

/**
 * Whether the user can open a bundle, as its header shows it. The names are
 * `MCTagAccess`'s: the bundle mapper takes a tag access by name, an UNKNOWN one as LOCKED.
 */
enum class AccessState {
    UNLOCKED,
    LOCKED,
    REDEEMED,
    EXPIRED
}
