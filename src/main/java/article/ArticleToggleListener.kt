/*
 * Handles favourite-toggle taps for two screens, choosing the behaviour from the action code given
 * at construction. Each branch shows the new state at once and asks a favourites handler to save
 * it. It also passes an onRevert callback that puts the previous state back.
 */
package article

import android.view.View
import app.favourites.SingleFavouriteParams
import app.favouritetoggle.FavouriteToggleHandler
import app.items.PrivoBexHeaderItem
import app.privobex.DetailsFragment
import toggle.OnToggleListener
import app.databinding.ToolbarBinding

class ArticleToggleListener(val action : Int, private val unsafeTarget: Any, private val unsafeInstance: Any) : OnToggleListener{

    override fun onToggle(view: View, isOn: Boolean) {
        // Action 0 expects the toolbar binding and an ArticleFragment; any other value expects a
        // PrivoBexHeaderItem and a DetailsFragment. The casts throw if the targets don't
        // match the action.
        when(action){
            UNSET_ID -> {
                val binding = unsafeTarget as ToolbarBinding
                val instance = unsafeInstance as ArticleFragment
                binding.favouriteToggle.setCheckedState(isOn)

                val detailsFragmentViewModel = instance.viewModel

                // Ignores its argument and always restores the opposite of the requested state,
                // which is the value shown before the tap.
                val onRevert: (Boolean) -> Unit = { _ -> binding.favouriteToggle.setCheckedState(!isOn) }

                detailsFragmentViewModel.single?.let { mc -> detailsFragmentViewModel.toggleBundleFavourite(SingleFavouriteParams(
                        mc.id, isOn, mc.singleType.name, mc.title,
                        mc.tags, mc.label ?: ""
                ), onRevert) } ?: run {
                    // With no single loaded there is nothing to save, so the toggle is put
                    // straight back.
                    onRevert(isOn)
                }
            }
            else -> {
                val item = unsafeTarget as PrivoBexHeaderItem
                val instance = unsafeInstance as DetailsFragment

                item.selected = isOn

                // Unlike the toolbar branch, this sets whatever value the handler passes in.
                val onRevert: (Boolean) -> Unit = { checked -> item.selected = checked }

                (instance.favouriteHandler as FavouriteToggleHandler).toggleFavourite(
                        SingleFavouriteParams(
                                item.id, isOn, item.type, item.title,
                                item.singleTags, item.icon?.variants?.getOrNull(0)?.label ?: ""
                        ),
                        onRevert
                )
            }
        }

    }

    companion object{

        /**
         * Matches the 0 that ArticleFragment passes as its action.
         */
        private const val UNSET_ID = 0
    }
}
