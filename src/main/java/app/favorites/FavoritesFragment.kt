package app.favorites

import app.lists.ListScreenFragment

/** The favourites screen (MultiCaseCallback case 18); its view model is a [FavoritesViewModel]. */
class FavoritesFragment : ListScreenFragment()
