/*
 * Holds the play count, play limit and flags for a daily entry; locked defaults to true, while the
 * other fields default to zero or false.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MCDailyUserData(val playCount: Int = 0,
                      val playLimit: Int = 0,
                      val isLastInSeries: Boolean = false,
                      val locked: Boolean = true)
