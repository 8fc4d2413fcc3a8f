package x

/** A deferred call: kind 19 sends [target]'s notifications. */
class k0_2(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as e1.a0_2).sendNotifications()
    }
}
