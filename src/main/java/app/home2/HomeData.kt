/*
 * Groups a signed daily image, an EmailCredentials config, a badge count, a launch deep link and
 * an optional button into one object.
 */
package app.home2

import app.badge.BadgeCount
import app.credentials.EmailCredentials
import com.daltetia.android.domain.usecase.common.MCButton
import com.daltetia.android.domain.usecase.common.MCSignedUrl

class HomeData(
    val dailyImage: MCSignedUrl,
    fullWidthFullHeightSleepImage: MCSignedUrl,
    val homeConfig: EmailCredentials,
    val badgeCount: BadgeCount,
    val launchDeepLink: String,
    val button: MCButton?
)
