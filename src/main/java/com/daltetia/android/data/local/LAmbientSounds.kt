package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import com.squareup.moshi.JsonClass

/**
 * The ambient sound groups, kept as one set ("sounds"; LAmbientSoundsJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class LAmbientSounds(
    val sounds: Set<MCAmbientSoundGroup>
)
