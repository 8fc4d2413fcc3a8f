package app.mapper

import app.feed.FeedItem
import app.items.SectionItem
import app.items2.CollectionRequest
import app.mapping.MomentItemsMapper
import app.state.EmptyUiState
import app.wrap.ContextHolder
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCSingle
import singledetail.SingleDetailUi

/**
 * The details of a daily (itemdetail.SingleItemPayload) or a single (itemdetail.SingleItem) as the detail
 * screens read them: MomentItemsMapper builds the rows (kind 0 a daily, 1 a single) for
 * [request], its header row (with the download switch) first; the play button's text, the playback with its
 * default variant and the rows are handed on as a [SingleDetailUi].
 */
class DetailItemsMapper(
    stringResources: StringResources,
    private val colorResources: ContextHolder,
    private val request: CollectionRequest?,
    private val planType: MCPlanType?,
) : BaseMapper<Any, SingleDetailUi>(stringResources) {

    override fun emptyState() = EmptyUiState()

    override fun map(domainModel: Any): SingleDetailUi {
        val daily = domainModel is MCDaily
        val section = MomentItemsMapper(stringResources, colorResources, request, planType, if (daily) 0 else 1)
            .map(domainModel) as SectionItem
        return SingleDetailUi(
            if (daily) (domainModel as MCDaily).id else (domainModel as MCSingle).id,
            section.type, section.buttonText, section.action, section.defaultVariant,
            section.items.filterIsInstance<FeedItem>(),
        )
    }
}
