/*
 * Reads an OnboardingEnding model, imported as OnboardingEndingItem, from __typename plus the
 * fields that BannerAdapter.read handles after E0. H writes __typename and lets
 * BannerAdapter.write emit the rest. OnboardingEndingWrapperAdapter uses this object for its
 * nested value.
 */
package app.graphql.adapter

import app.graphql.OnboardingEnding as OnboardingEndingItem
import app.graphql.model.BannerAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypedOnboardingEndingAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var __typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            __typename = c_2.a.d(reader, customScalarAdapters) as String?
        }

        // Go back so the fragment adapter reads the whole object
        reader.E0()
        val cTAPageData = BannerAdapter.read(reader, customScalarAdapters)
        // __typename is required, and the !! throws without it. cTAPageData is stored exactly as
        // BannerAdapter.read returned it.
        return OnboardingEndingItem(__typename!!, cTAPageData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as OnboardingEndingItem
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        BannerAdapter.write(writer, customScalarAdapters, value.cTAPageData)
    }
}
