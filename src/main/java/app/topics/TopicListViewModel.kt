package app.topics

import app.lists.ListScreenViewModel

/** The topic list screen's model. */
class TopicListViewModel : ListScreenViewModel()
