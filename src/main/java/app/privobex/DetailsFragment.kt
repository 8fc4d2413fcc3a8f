package app.privobex

/**
 * A details screen whose header carries a favourite toggle; [favouriteHandler] saves the toggle
 * (a [app.favouritetoggle.FavouriteToggleHandler]).
 */
interface DetailsFragment {
    val favouriteHandler: Any?
}
