package androidx.fragment.app

/**
 * A transition effect: its transition implementation [f], the controller [q] it seeks with, and
 * the operations it runs between: [d] the first going out, [e] the last coming in.
 */
class n_2(@JvmField val f: FragmentTransitionImpl) {
    @JvmField
    var q: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null
}
