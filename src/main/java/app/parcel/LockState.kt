package app.parcel

/**
 * A page version that also carries a numeric [id]: the guest/joined/single/... page kinds and the
 * locked/unlocked/expired/redeemed access states.
 */
abstract class LockState(name: String, @JvmField val id: Int = 0) : PageVersion(name)
