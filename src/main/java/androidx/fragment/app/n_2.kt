package androidx.fragment.app

/** A transition effect: its transition implementation [f] and the controller [q] it seeks with. */
class n_2(@JvmField val f: FragmentTransitionImpl) {
    @JvmField
    var q: Any? = null
}
