package app.survey

import app.parcel.AnalyticsScreen
import encoding.AbstractDecoder

/**
 * A choice may lack a label or a parent question.
 */
class Choice(
        val value: String,
        val label: String?,
        val type: AbstractDecoder,
        val buttonType: AnalyticsScreen,
        val question: Question?
)
