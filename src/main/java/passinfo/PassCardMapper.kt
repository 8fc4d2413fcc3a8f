package passinfo

import app.mapper.BaseMapper
import app.signup.IntPair
import app.state.EmptyUiState
import app.wrap.StringResources
import com.daltetia.android.R

/**
 * Maps the user's guest passes (first = all passes, second = passes still to give) onto the
 * guest pass card, as the content mapper's pass card does: while passes remain the card offers
 * one and is enabled, else it says all were sent; the count text shows all minus remaining.
 */
class PassCardMapper(stringResources: StringResources) : BaseMapper<IntPair, PassCardItem>(stringResources) {

    override fun map(domainModel: IntPair): PassCardItem {
        val shouldEnable = domainModel.second > 0
        val title = if (shouldEnable) {
            stringResources.getFormattedString(resId = R.string.guest_pass_title_unused)
        } else {
            stringResources.getFormattedString(resId = R.string.guest_pass_title_all_used)
        }
        val description = if (shouldEnable) {
            stringResources.getFormattedString(resId = R.string.guest_pass_desc_unused)
        } else {
            stringResources.getFormattedString(resId = R.string.guest_pass_desc_all_used)
        }
        return PassCardItem(
            passesCountText = stringResources.getFormattedString(
                resId = R.string.guest_passes_sent_stub,
                (domainModel.first - domainModel.second).toString()
            ),
            title = title,
            description = description,
            priority = domainModel.second,
            enabled = shouldEnable,
            sortOrder = domainModel.first
        )
    }

    override fun emptyState(): EmptyUiState = EmptyUiState()
}
