/*
 * Course entry for the feed. Its constructor values are copied into read-only properties, and the
 * id stays private behind getId. Sizing is fixed: every instance reports the full span size and
 * the span count pair (3, 4).
 */
package app.items2

import app.feed.FeedItem
import app.feed.SpanSize
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects

class CourseItem constructor(
    id: String,
    val background: String,
    teachers: String,
    val title: String,
    footer: String,
    isLocked: Boolean,
    isNew: Boolean,
    collectionMetadata: CollectionMetadata,
    type: String,
    bundleType: MCBundleType?,
    tags: List<String>,
    upgradeTo: MCUpgradeTo?,
    isPremium: Boolean,
    deeplink: String,
) : FeedItem() {
    companion object {
        /**
         * Objects.hash of a single string equals 31 plus that string's hashCode, so this value is
         * the same on every run.
         */
        internal val COURSE_TYPE_ID = Objects.hash("UICourseItem")
    }

    val isLocked: Boolean = isLocked
    val isNew: Boolean = isNew
    val collectionMetadata: CollectionMetadata = collectionMetadata
    val type: String = type
    val bundleType: MCBundleType? = bundleType
    val tags: List<String> = tags
    val upgradeTo: MCUpgradeTo? = upgradeTo
    val isPremium: Boolean = isPremium
    val deeplink: String = deeplink
    private val id = id

    /**
     * Returns the id given at construction, unchanged.
     */
    override fun getId(): String = id
    override fun getItemType(): Int = COURSE_TYPE_ID
    override fun getSize(): SpanSize = SpanSize.FULL
    override fun getSpanCount(): Pair<Int, Int> = Pair(3, 4)

}
