package navigation

import content.ContentRequest

/** Opens what a tapped row asks for (the listener role of the collection and bundle screens). */
interface ContentNavigator {
    fun openContent(request: ContentRequest)
}
