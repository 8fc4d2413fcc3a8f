package functions

import rating.RatingBottomSheetFragment

/**
 * A screen's callback taking a flag; kind 2 is the rating sheet's share button: it enables the
 * button (false while the share is being prepared).
 */
internal class OwnerFunction(
    private val owner: RatingBottomSheetFragment,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (kind == 2) {
            owner.binding?.headerSection?.actionButton?.isEnabled = enabled
        }
    }
}
