package zy

import app.items2.UIUserDailyMetrics
import kotlinx.coroutines.flow.Flow

/** The week calendar's data source: the user's daily metrics, as each new list of them comes. */
typealias j_2 = Flow<List<UIUserDailyMetrics>>
