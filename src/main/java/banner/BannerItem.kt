package banner

/**
 * The call-to-action banner the onboarding ending may carry. [BannerContent] is the banner the
 * server sent; the onboarding-ending fetch tells the variants apart by type.
 */
sealed class BannerItem : status.SessionStatus
