package app.series

import app.lists.ListScreenViewModel

/** The series list screen's model. */
class SeriesListViewModel : ListScreenViewModel()
