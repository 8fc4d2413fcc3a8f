/*
 * Holds one media item's signed URLs, labels and playback flags for Moshi-generated JSON, and
 * derives a whole-minute count from its length in seconds.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import hw.MathUtils

@Keep
@JsonClass(generateAdapter = true)
class MCMedia(
  val id: String = "",
  val type: MCMediaType = MCMediaType.UNKNOWN,
  val durationInSec: Int = 0,
  val initialFrame: MCSignedUrl = MCSignedUrl(),
  val source: MCSignedUrl = MCSignedUrl(),
  val singleType: MCSingleType,
  val variantLabel: String? = null,
  var variantDescription: String? = null,
  val chapterLabel: String = "",
  val skipOnReplay: Boolean = false,
  var canSkipTo: Boolean = false,
  var aspect: Double?,
  val backgroundFullWidthImage: MCSignedUrl = MCSignedUrl(),
  val transcript: MCSignedUrl = MCSignedUrl()
) {
  /**
   * Computed from durationInSec at construction, and the JSON adapter may overwrite it afterwards.
   * For example, 1500 s gives 25.0 minutes; a GUIDED item passes 5.0 to MathUtils.roundUp and
   * multiplies by 5, while 30 s in any other case is first raised to 1.0.
   */
  var durationInMin: Int = run {
    val minutes = durationInSec / 60.0
    if (singleType == MCSingleType.GUIDED && minutes > 5) {
      MathUtils.roundUp(minutes.coerceAtLeast(1.0) / 5).times(5)
    } else {
      MathUtils.roundUp(minutes.coerceAtLeast(1.0) / 1)
    }
  }
}
