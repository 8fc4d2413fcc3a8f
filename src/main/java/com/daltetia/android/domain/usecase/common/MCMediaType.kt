package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCMediaType {
  VIDEO,
  AUDIO,
  IMAGE,
  UNKNOWN;

  companion object {
    /**
     * Null and names matching no constant after upper-casing in the root locale give UNKNOWN
     * instead of throwing.
     */
    fun from(value: String?): MCMediaType {
      return try {
        valueOf(value?.uppercase(Locale.ROOT) ?: "")
      } catch (err: IllegalArgumentException) {
        UNKNOWN
      }
    }
  }
}
