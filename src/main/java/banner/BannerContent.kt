/*
 * Holds the text, image and call-to-action fields of one banner as a BannerItem subtype.
 */
package banner

import com.daltetia.android.domain.usecase.common.MCSignedUrl

class BannerContent(
    val id: String,
    val title: String,
    val description: String,
    val pill: String,
    val image: MCSignedUrl,
    val ctaText: String,
    val ctaUrl: String,
    val dismissText: String
) : BannerItem()
