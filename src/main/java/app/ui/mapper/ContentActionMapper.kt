/*
 * Turns an MCResult holding a Coupon into an EmptyUiState whose data is a ShareContent for the
 * share modal, or whose error is an MCError when no coupon is present. The button text, secondary
 * text and icon depend on whether the user is logged in and on the coupon's share type. The title
 * and description depend on whether the coupon is enabled. map is a shortcut that wraps a single
 * coupon, runs it through fromDomain and reads the data back.
 */
package app.ui.mapper

import com.daltetia.android.R
import content.model.ShareType as ContentType
import app.share2.Coupon
import app.mapper.BaseMapper
import app.imageload.shareTypeLabel
import app.result.MCError
import app.result.MCResult
import app.share.ShareContent
import app.state.EmptyUiState
import app.wrap.StringResources

class ContentActionMapper(
    stringResources: StringResources,
    private val isLoggedIn:Boolean?
) : BaseMapper<Coupon, ShareContent>(stringResources) {

    override fun emptyState() = EmptyUiState()

    /**
     * Wraps the coupon in an MCResult, passes it through fromDomain and casts the state's data
     * back to ShareContent.
     */
    override fun map(domainModel: Coupon) = fromDomain(MCResult(domainModel)).data as ShareContent

    /**
     * Builds a ShareContent from success when it holds a Coupon. Otherwise it stores the result's
     * error message, or the unknown_error string when that message is null, as the state's error.
     */
    fun fromDomain(domain: MCResult): EmptyUiState {
        return EmptyUiState().apply {
            (domain.success as Coupon?)?.let { coupon ->
                var title = coupon.title
                var description = coupon.description
                val shareType = coupon.type
                val buttonText: String
                val secondaryButtonText: String?
                var drawable: Int? = null

                // isLoggedIn is nullable, so only true takes this branch; false and null both get
                // the sign-up buttons.
                if (isLoggedIn == true) {
                    // The play icon is the default for logged-in users; APP_REFERRAL swaps it for
                    // the share icon and DEFAULT removes it.
                    drawable = R.drawable.ic_play_white_16_18
                    buttonText = when (shareType) {
                        ContentType.COURSE, ContentType.BUNDLE -> {
                            stringResources.getFormattedString(R.string.start_this_course)
                        }
                        ContentType.MEDITATION -> {
                            stringResources.getFormattedString(R.string.start_meditation)
                        }
                        ContentType.TALK -> {
                            stringResources.getFormattedString(R.string.play_talk)
                        }
                        ContentType.DAILY -> {
                            stringResources.getFormattedString(R.string.start_daily_mindfulness)
                        }
                        ContentType.APP_REFERRAL -> {
                            drawable = R.drawable.ic_share_unfilled_17_23
                            stringResources.getFormattedString(R.string.share_with_friend)
                        }
                        ContentType.DEFAULT -> {
                            drawable = null
                            stringResources.getFormattedString(R.string.get_started)
                        }
                        else -> {
                            stringResources.getFormattedString(R.string.start)
                        }
                    }
                    // Logged-in users get a single button, so the secondary text is null.
                    secondaryButtonText = null
                } else {
                    // Logged-out users get a sign-up button with an already-have-account secondary
                    // text, and drawable stays null.
                    secondaryButtonText = stringResources.getFormattedString(R.string.already_have_account)
                    buttonText = stringResources.getFormattedString(R.string.sign_up_to_proceed)
                }

                // A disabled coupon of type REFERRAL or APP_REFERRAL keeps its own title and
                // description. DEFAULT gets the bundle stub title built from the name. Every other
                // type gets the stub title built from the name and its type label. An enabled
                // coupon only gets the generic description when its own is null or empty.
                if (!coupon.enabled) {
                    val name = coupon.name
                    when (shareType) {
                        ContentType.REFERRAL, ContentType.APP_REFERRAL -> {}

                        ContentType.DEFAULT -> {
                            title = stringResources.getFormattedString(
                                R.string.share_modal_title_bundle_stub, name
                            )
                            description = stringResources.getFormattedString(R.string.share_modal_desc_bundle)
                        }

                        else -> {
                            title = stringResources.getFormattedString(
                                R.string.share_modal_title_stub, name, shareTypeLabel(shareType, stringResources)
                            )
                            description = stringResources.getFormattedString(R.string.share_modal_desc)
                        }
                    }
                }
                else if (description.isNullOrEmpty()) {
                    description = stringResources.getFormattedString(R.string.share_modal_desc)
                }

                data = ShareContent(
                    title,
                    coupon.shareImageUrl,
                    buttonText,
                    secondaryButtonText,
                    imageRes = drawable,
                    description
                )
            } ?: run {
                // Reached when success is null, so the state carries an error and no data.
                error = MCError(
                    domain.error?.message ?: stringResources.getFormattedString(R.string.unknown_error)
                )
            }
        }
    }
}
