/*
 * Maps OnboardingEnding, a __typename string plus cTAPageData produced by BannerAdapter. H writes
 * the typename through c_2.a and then has BannerAdapter.write add cTAPageData to the same writer.
 * The d method reads the typename, calls reader.E0, and then lets BannerAdapter.read take
 * cTAPageData from that reader.
 */
package app.graphql.adapter

import app.graphql.OnboardingEnding
import app.graphql.model.BannerAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object OnboardingEndingAdapter : a_2<OnboardingEnding> {
    val fieldNames = listOf(
        "__typename"
    )

    // Writes the typename, then the fragment fields.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: OnboardingEnding) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)

        val fragmentDelegate = BannerAdapter
        fragmentDelegate.write(
            writer,
            customScalarAdapters,
            value.cTAPageData
        )
    }

    // Reads the typename, then the fragment fields from the same object.
    override fun d(reader: d_2, customScalarAdapters: n_2): OnboardingEnding {
        var typename: String? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // BannerAdapter.read sees the reader as E0 leaves it, so keep this call after the typename
        // loop and before the read.
        reader.E0()

        val fragmentDelegate = BannerAdapter
        val cTAPageData = fragmentDelegate.read(
            reader,
            customScalarAdapters
        )

        // typename!! throws when __typename never appeared.
        return OnboardingEnding(
            typename!!,
            cTAPageData
        )
    }
}
