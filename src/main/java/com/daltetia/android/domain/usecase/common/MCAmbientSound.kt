/*
 * Describes one ambient sound, and isSelected is mutable and becomes false when JSON omits it.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCAmbientSound(
    val id: String,
    val label: String,
    val media: MCMedia?,
    val image: MCSignedUrl?,
    var isSelected: Boolean = false
)
