/*
 * Holds a share's texts, image URL and an optional drawable resource id.
 */
package app.share

import androidx.annotation.DrawableRes

class ShareContent (
    val title: String,
    val shareImageUrl: String,
    val primaryButtonText: String,
    val subtitle: String?,
    @DrawableRes val imageRes: Int?,
    val description: String
)
