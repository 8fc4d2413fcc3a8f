package app.feed

import androidx.annotation.DimenRes

import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata

import java.util.Objects

import app.items.AnnouncementItem

import app.feed.items.DailyMomentItem


/**
 * id is final, so subclasses cannot override it. They share this view type unless they override
 * viewType. The header defaults to an empty RelatedFeedsItem and to the title_1 text size.
 */
open class FeedHeaderItem(
    @JvmField val id: String,
    val backgroundImage: String = "",
    val subtitle: String = "",
    val title: String = "",
    val description: String = "",
    val shareAction: DailyMomentItem<*>? = null,
    val relatedFeedsItem: RelatedFeedsItem = RelatedFeedsItem(),
    val promo: AnnouncementItem? = null,
    @DimenRes
    val titleSizeRes: Int? = R.dimen.text_size_title_1,
    val subtitleRes: Int? = null,
    val descriptionRes: Int? = null,
    val shareTitle: String? = null,
    val metadata: CollectionMetadata? = null,
    @DimenRes
    val headerSpacingRes: Int? = null,
    val headerExtraHeight: Int? = null,
    /** The search text a search screen's header carries (null on other headers). */
    val query: String? = null,
) : FeedItem() {

    final override fun getId(): String = id

    /**
     * The tag feed mapper's form: [announcement] is the promo, [source] the metadata; [extraCount] the title size
     * and [displayMode] the header spacing (dimens), [badge] the extra height (0 on a search feed's header).
     */
    constructor(id: String, backgroundImage: String, logoImage: String?, title: String, subtitle: String, description: String,
        announcement: AnnouncementItem?, relatedFeedItem: RelatedFeedsItem, extraCount: Int?, displayMode: Int?, badge: Int?,
        source: CollectionMetadata?) : this(id, backgroundImage, subtitle, title, description, null, relatedFeedItem, announcement,
        extraCount ?: R.dimen.text_size_title_1, metadata = source, headerSpacingRes = displayMode, headerExtraHeight = badge)

    override fun getViewType(): Int = Companion.viewType

    /** The header's defaults, as the adapters ask for its view type. */
    object defaults {
        fun getViewType(): Int = Companion.viewType
    }

    private companion object {
        val viewType = Objects.hash("UIGenericFeedHeaderItem")
    }
}
