package app.topics

import app.lists.ListScreenFragment

/** The topic list screen (MultiCaseCallback case 28); its view model is a [TopicListViewModel]. */
class TopicListFragment : ListScreenFragment()
