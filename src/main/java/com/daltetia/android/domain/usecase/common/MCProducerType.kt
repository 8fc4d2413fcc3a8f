package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCProducerType {
  TEACHER,
  ORGANIZATION,
  SYSTEM,
  ARTIST,
  VOICE_ARTIST,
  AUTHOR,
  UNKNOWN;

  companion object {
    /**
     * Null, or a name matching no constant after upper-casing, returns UNKNOWN instead of
     * throwing.
     */
    fun from(value: String?): MCProducerType {
      return try {
        valueOf(value?.uppercase(Locale.ROOT).orEmpty())
      } catch (e: IllegalArgumentException) {
        UNKNOWN
      }
    }
  }
}
