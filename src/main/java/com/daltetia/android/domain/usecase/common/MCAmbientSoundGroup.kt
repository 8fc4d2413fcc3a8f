/*
 * Groups ambient sounds under a title, and sounds is a var, so the list can be replaced.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCAmbientSoundGroup(val id: String, val title: String, var sounds: List<MCAmbientSound>)
