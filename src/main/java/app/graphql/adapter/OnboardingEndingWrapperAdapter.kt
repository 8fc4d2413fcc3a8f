/*
 * Converts the object holding "onboardingEnding" into OnboardingEndingData, with the model
 * imported under the alias OnboardingEndingItem. The value is delegated to
 * TypedOnboardingEndingAdapter, wrapped by c_2.b around c_2.c(..., true), on both the read and the
 * write path.
 */
package app.graphql.adapter

import app.graphql.OnboardingEndingData
import app.graphql.OnboardingEnding as OnboardingEndingItem
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object OnboardingEndingWrapperAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("onboardingEnding")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var onboardingEnding: OnboardingEndingItem? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            onboardingEnding = c_2.b(c_2.c(TypedOnboardingEndingAdapter, true))
                .d(reader, customScalarAdapters) as OnboardingEndingItem?
        }
        // If the loop never assigned, null is passed straight in. There is no !! check here,
        // unlike the Daily, Dailys and Signup wrappers, which require their value.
        return OnboardingEndingData(onboardingEnding)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as OnboardingEndingData
        writer.Q0("onboardingEnding")
        c_2.b(c_2.c(TypedOnboardingEndingAdapter, true))
            .H(writer, customScalarAdapters, value.onboardingEnding)
    }
}
