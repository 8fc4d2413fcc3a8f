/*
 * Holds one mood check-in as five non-null properties with no defaults, so every JSON key is
 * required.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MCMoodCheckIn(
    val feeling: Int,
    val comment: String,
    val emotion: String,
    val emotionImage: MCSignedUrl,
    val emotionImageId: String
)
