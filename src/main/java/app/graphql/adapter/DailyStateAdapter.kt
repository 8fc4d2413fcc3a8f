/*
 * Maps DailyScreenData, whose two optional parts come from CurrentDailyAdapter and
 * OnboardingEndingAdapter, each composed through c_2.c with true and then c_2.b. H writes
 * currentDaily before onboardingEnding. The d method takes them in whatever order reader.D0
 * reports them, with 0 for currentDaily and 1 for onboardingEnding, and stops at any other value.
 */
package app.graphql.adapter

import app.graphql.CurrentDaily
import app.graphql.DailyScreenData
import app.graphql.OnboardingEnding
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object DailyStateAdapter : a_2<DailyScreenData> {
    val fieldNames = listOf(
        "currentDaily",
        "onboardingEnding"
    )

    // Writes both fields; each may be null.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: DailyScreenData) {
        writer.Q0("currentDaily")
        c_2
            .b(c_2.c(CurrentDailyAdapter, true))
            .H(writer, customScalarAdapters, value.currentDaily)

        writer.Q0("onboardingEnding")
        c_2
            .b(c_2.c(OnboardingEndingAdapter, true))
            .H(writer, customScalarAdapters, value.onboardingEnding)
    }

    // Reads both fields; missing fields stay null.
    override fun d(reader: d_2, customScalarAdapters: n_2): DailyScreenData {
        var currentDaily: CurrentDaily? = null
        var onboardingEnding: OnboardingEnding? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> currentDaily = c_2
                    .b(c_2.c(CurrentDailyAdapter, true))
                    .d(reader, customScalarAdapters)
                1 -> onboardingEnding = c_2
                    .b(c_2.c(OnboardingEndingAdapter, true))
                    .d(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is forced with !!, so a response lacking both yields DailyScreenData with
        // two nulls rather than an exception. A field reported twice keeps its last assigned
        // value.
        return DailyScreenData(
            currentDaily = currentDaily,
            onboardingEnding = onboardingEnding
        )
    }
}
