package app.favorites

import app.lists.ListScreenViewModel

/** The favourites screen's model. */
class FavoritesViewModel : ListScreenViewModel()
