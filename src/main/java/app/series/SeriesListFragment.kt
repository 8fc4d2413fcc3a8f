package app.series

import app.lists.ListScreenFragment

/** The series list screen (MultiCaseCallback case 27); its view model is a [SeriesListViewModel]. */
class SeriesListFragment : ListScreenFragment()
