/*
 * Copies a daily widget item field by field between the domain MCWidgetDailyItem and the cached
 * LWidgetSingle; unlike the other mappers here, neither side is nullable.
 */
package com.daltetia.android.data.local.mapper

import com.daltetia.android.data.local.model.LWidgetSingle
import com.daltetia.android.domain.usecase.common.MCWidgetDailyItem

class LWidgetSingleMapper : LMapper<LWidgetSingle, MCWidgetDailyItem> {

    override fun fromDomain(domain: MCWidgetDailyItem): LWidgetSingle {
        return domain.run {
            // Arguments are positional, and the first six LWidgetSingle parameters are strings, so
            // a reordered constructor would still compile.
            LWidgetSingle(
                id, title, backgroundImage,
                author, deeplink, label, isPlayed
            )
        }
    }

    override fun toDomain(data: LWidgetSingle): MCWidgetDailyItem {
        return data.run {
            MCWidgetDailyItem(
                id, title, backgroundImage,
                author, deeplink, label, isPlayed
            )
        }
    }
}
