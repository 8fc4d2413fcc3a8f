package app.favouritetoggle

import app.favourites.SingleFavouriteParams

/** Saves a single's favourite toggle; [onRevert] gets the state to show back when saving fails. */
interface FavouriteToggleHandler {
    fun toggleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit)
}
