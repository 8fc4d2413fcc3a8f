/*
 * Maps HomeConfig, which is made of four optional strings, two optional button objects and one
 * optional Boolean. Strings go through c_2.f, the Boolean through c_2.i, and the buttons through
 * NamedItemAdapter2 and NamedNodeAdapter composed via c_2.c and c_2.b. H writes the seven values
 * in fieldNames order, and d fills one nullable local per branch of reader.D0 before building
 * HomeConfig.
 */
package app.graphql.adapter

import app.graphql.DailyCardButton
import app.graphql.DailyMoreButton
import app.graphql.HomeConfig
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object HomePageAdapter : a_2<HomeConfig> {
    /**
     * The seven positions, from 0 pageTitle to 6 dailyMeditationVisible, are the branch numbers
     * used in d, so this list and that when must change together.
     */
    val fieldNames = listOf(
        "pageTitle",
        "pageSubtitle",
        "dailyTitle",
        "dailyPill",
        "dailyMoreButton",
        "dailyCardButton",
        "dailyMeditationVisible"
    )

    // Writes every field of the home config; all of them may be null.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: HomeConfig) {
        writer.Q0("pageTitle")
        c_2.f.H(writer, customScalarAdapters, value.pageTitle)

        writer.Q0("pageSubtitle")
        c_2.f.H(writer, customScalarAdapters, value.pageSubtitle)

        writer.Q0("dailyTitle")
        c_2.f.H(writer, customScalarAdapters, value.dailyTitle)

        writer.Q0("dailyPill")
        c_2.f.H(writer, customScalarAdapters, value.dailyPill)

        writer.Q0("dailyMoreButton")
        c_2
            .b(c_2.c(NamedItemAdapter2, true))
            .H(writer, customScalarAdapters, value.dailyMoreButton)

        writer.Q0("dailyCardButton")
        c_2
            .b(c_2.c(NamedNodeAdapter, true))
            .H(writer, customScalarAdapters, value.dailyCardButton)

        writer.Q0("dailyMeditationVisible")
        c_2.i.H(writer, customScalarAdapters, value.dailyMeditationVisible)
    }

    // Reads the home config; missing fields stay null.
    override fun d(reader: d_2, customScalarAdapters: n_2): HomeConfig {
        var pageTitle: String? = null
        var pageSubtitle: String? = null
        var dailyTitle: String? = null
        var dailyPill: String? = null
        var dailyMoreButton: DailyMoreButton? = null
        var dailyCardButton: DailyCardButton? = null
        // Kept as Boolean?, so an absent flag stays null rather than becoming false, and callers
        // see three states.
        var dailyMeditationVisible: Boolean? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> pageTitle = c_2.f.d(reader, customScalarAdapters)
                1 -> pageSubtitle = c_2.f.d(reader, customScalarAdapters)
                2 -> dailyTitle = c_2.f.d(reader, customScalarAdapters)
                3 -> dailyPill = c_2.f.d(reader, customScalarAdapters)
                // The button results are cast to DailyMoreButton? and DailyCardButton?, so a
                // result of another class throws ClassCastException here.
                4 -> dailyMoreButton = c_2
                    .b(c_2.c(NamedItemAdapter2, true))
                    .d(reader, customScalarAdapters) as DailyMoreButton?
                5 -> dailyCardButton = c_2
                    .b(c_2.c(NamedNodeAdapter, true))
                    .d(reader, customScalarAdapters) as DailyCardButton?
                6 -> dailyMeditationVisible = c_2.i.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing is forced with !!, so a response with none of the seven names still returns a
        // HomeConfig whose fields are all null.
        return HomeConfig(
            pageTitle = pageTitle,
            pageSubtitle = pageSubtitle,
            dailyTitle = dailyTitle,
            dailyPill = dailyPill,
            dailyMoreButton = dailyMoreButton,
            dailyCardButton = dailyCardButton,
            dailyMeditationVisible = dailyMeditationVisible
        )
    }
}
