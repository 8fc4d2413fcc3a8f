package app.collection

import app.lists.ListScreenFragment

/** The collection list screen (MultiCaseCallback case 11); its view model is a [CollectionListViewModel]. */
class CollectionListFragment : ListScreenFragment()
