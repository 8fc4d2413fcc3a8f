package app.collection

import app.lists.ListScreenViewModel

/** The collection list screen's model. */
class CollectionListViewModel : ListScreenViewModel()
