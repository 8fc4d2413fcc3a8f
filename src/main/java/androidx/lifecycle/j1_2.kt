@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

/**
 * Saved-state handle support: [e] gives the owner's view model that keeps its saved state handles;
 * [f] gives a view model's coroutine scope.
 */
object j1_2 {
    @JvmStatic
    fun e(owner: ViewModelStoreOwner): ViewModel = owner.savedStateHandlesVM

    /** The view model's coroutine scope ([viewModelScope]). */
    @JvmStatic
    fun f(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
