/*
 * Holds one announcement's texts, deeplink and priority. Every property has a default, so partial
 * JSON still yields an object.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCAnnouncement(val title: String = "", val subtitle: String = "", val deeplink: String = "", val priority: MCAnnouncementPriority = MCAnnouncementPriority.LOW, val description: String = "")
