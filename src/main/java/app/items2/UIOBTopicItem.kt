package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

class UIOBTopicItem(
    id: String,
    title: String,
    color: String,
    subTitle: String,
    imageUrl: String,
    val isOnboarding: Boolean,
    inlineTitle: String,
    deepLink: String,
    collectionMetadata: CollectionMetadata
) : UITopicItem(
    collectionMetadata,
    id,
    title,
    color,
    subTitle,
    imageUrl,
    inlineTitle,
    deepLink
) {

    /**
     * Equality checks the runtime class, the topic's id and title, and isOnboarding.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as UIOBTopicItem
        if (id != other.id || title != other.title) {
            return false
        }
        if (isOnboarding != other.isOnboarding) {
            return false
        }
        return true
    }

    /**
     * Matches equals: combines the id's hash with 1231 for true and 1237 for false,
     * the values Boolean.hashCode gives.
     */
    override fun hashCode(): Int =
        31 * id.hashCode() + if (isOnboarding) 1231 else 1237

    companion object {
        /**
         * viewType is inherited and returns UITopicItem.TYPE_ID, not this value.
         */
        val TYPE_ID2 = Objects.hash("UIOBTopicItem")
    }
}
