package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import iu.u_2

@u_2(generateAdapter = true)
@Keep
class MCAmbientSoundGroup(val id: String, val title: String, var sounds: List<MCAmbientSound>)
