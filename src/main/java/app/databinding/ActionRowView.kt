package app.databinding

/** The binding of item_daily_moment under the name some callers use; see [DailyMomentBinding]. */
typealias ActionRowView = DailyMomentBinding
