/*
 * Reads a one-key object whose "timezone" string becomes UserPreferencesInput, and writes that
 * value back under the same key through c_2.a.
 */
package app.graphql.adapter

import app.graphql.UserPreferencesInput
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TimezoneAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("timezone")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var timezone: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // Each pass that gets 0 overwrites timezone, so the last string read is kept.
            timezone = c_2.a.d(reader, customScalarAdapters) as String?
        }
        // timezone is required: if it was never assigned, the !! throws instead of building an
        // input with no zone.
        return UserPreferencesInput(timezone!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as UserPreferencesInput
        writer.Q0("timezone")
        c_2.a.H(writer, customScalarAdapters, value.timezone)
    }

}
