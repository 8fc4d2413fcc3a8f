/*
 * Holds one survey answer: its value, label, analytics button type and optional Question.
 */
package app.survey

import app.parcel.AnalyticsScreen

class Choice(
        val value: String,
        val label: String?,
        val type: Any,
        val buttonType: AnalyticsScreen,
        val question: Question?
)
