/*
 * Reads and writes Date values as strings through the helper class that is imported under two
 * names.
 */
package com.daltetia.android.data.local.typeadapter

import app.format.AnalyticsHelper as SnackbarHelper
import com.squareup.moshi.FromJson as ReadsJson
import com.squareup.moshi.ToJson as WritesJson
import app.format.AnalyticsHelper
import java.util.Date

class DateJsonAdapter {
    @ReadsJson
    fun fromJson(date: String?): Date {
        var result: Date? = null
        if (date != null) {
            result = AnalyticsHelper.parseDate(date)
        }
        // A null input or a null parse result falls back to the current time.
        return result ?: Date()
    }

    @WritesJson
    fun toJson(date: Date): String {
        return SnackbarHelper.formatDate(date)
    }
}
