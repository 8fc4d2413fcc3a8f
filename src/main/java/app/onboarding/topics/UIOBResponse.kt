package app.onboarding.topics

import app.items2.UITopicItem

/** What the onboarding topic screen shows: its [title], an optional [description] and one tile per topic in [items]. */
class UIOBResponse(
    val title: String,
    val description: String?,
    val items: List<UITopicItem>,
)
