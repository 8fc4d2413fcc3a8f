@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

/** Saved-state handle support: [e] gives the owner's view model that keeps its saved state handles. */
object j1_2 {
    @JvmStatic
    fun e(owner: ViewModelStoreOwner): ViewModel = owner.savedStateHandlesVM
}
