/*
 * Feature entry with an id, title, cover image, deep link and a nullable height ratio, which is
 * the only parameter without a default.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCFeature(
  id: String = "",
  val title: String = "",
  val coverImage: MCSignedUrl = MCSignedUrl(),
  var deepLink: String = "",
  val heightRatio: Double?
) : MCBaseResult(id)
