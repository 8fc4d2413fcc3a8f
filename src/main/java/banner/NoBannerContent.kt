package banner

/**
 * The onboarding ending without a call-to-action banner.
 */
object NoBannerContent : BannerItem()
