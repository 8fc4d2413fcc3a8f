/*
 * Per-variant user data, read and written as a JSON object by its Moshi adapter.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
class MCSingleVariantUserData(
        lastPlayedAt: Date? = null
)
