package attribution

/**
 * The marketing campaign a user came from, as its five utm parameters; an empty value means the
 * parameter is not set.
 */
class Campaign(
    val utmCampaign: String = "",
    val utmContent: String = "",
    val utmMedium: String = "",
    val utmSource: String = "",
    val utmTerm: String = ""
) {
    override fun toString(): String =
        "Campaign(utmCampaign=$utmCampaign, utmContent=$utmContent, utmMedium=$utmMedium, utmSource=$utmSource, utmTerm=$utmTerm)"
}
