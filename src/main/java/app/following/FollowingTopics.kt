package app.following

import app.items2.UIOBTopicItem

/** The topics as tiles, each selected when the user follows it, and the followed tags no topic uses. */
class FollowingTopics(val topics: List<UIOBTopicItem>, val nonTopicFollowingTags: List<String>)
