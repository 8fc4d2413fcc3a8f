/*
 * Turns two generated operations into the JSON of their GraphQL variables, writing into a
 * variables object that the caller has already opened and will close. The daily query writes five
 * integer sizes, each as a name followed by its value. The sign-up mutation passes each Optional
 * input through writeInput. writeInput leaves out an absent input entirely instead of writing
 * null, so only the inputs the caller set reach the server. Keys follow the order of the operation
 * document.
 */
package app.workdb

import app.adapters.DeviceIdInputAdapter
import app.adapters.DeviceInputAdapter
import app.adapters.EmailAllowLoginAdapter
import app.adapters.SocialSignupInputAdapter
import app.adapters.UserInputAdapter
import app.graphql.CurrentDailyQuery
import app.graphql.SignupMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import serialization.VariableWriters

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object MutationSerializer {
    /** Writes the variables CurrentDailyQuery's document declares, in its order. */
    @JvmStatic
    fun writeCurrentDailyVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentDailyQuery) {
        // JsonWriter needs each name written before its value, so every name call must stay
        // directly above its adapter call.
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
        writer.name("fullHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullHeight)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterHeight)
    }

    /**
     * Writes the variables SignupMutation's document declares, in its order; each only when it is
     * given (the document lets every one be omitted). The preferences have no input writer yet,
     * so a sign-up sends none.
     */
    @JvmStatic
    fun writeSignupVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupMutation) {
        // An absent input leaves no key at all. For example, a sign-up that sets only anonymous
        // and device writes just those two keys.
        writeInput(writer, customScalarAdapters, "anonymous", value.anonymous, DeviceIdInputAdapter)
        writeInput(writer, customScalarAdapters, "facebook", value.facebook, SocialSignupInputAdapter)
        writeInput(writer, customScalarAdapters, "passwordless", value.passwordless, EmailAllowLoginAdapter)
        writeInput(writer, customScalarAdapters, "apple", value.apple, SocialSignupInputAdapter)
        writeInput(writer, customScalarAdapters, "google", value.google, SocialSignupInputAdapter)
        writeInput(writer, customScalarAdapters, "userDetails", value.userDetails, UserInputAdapter)
        (value.preferences as? Optional.Present)?.value?.let { VariableWriters.writePreferences(writer, customScalarAdapters, "preferences", it) }
        // Preferences come just before this, through VariableWriters, and only when Present holds
        // a non-null value. Device stays last, as in the document.
        writeInput(writer, customScalarAdapters, "device", value.device, DeviceInputAdapter)
    }

    /**
     * The cast is unchecked, so an adapter that does not match the input's type fails with
     * ClassCastException only when it writes.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun writeInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, input: Optional<*>, adapter: Adapter<*>) {
        // Present(null) still writes the name and then JSON null through nullable(), unlike an
        // absent input.
        if (input is Optional.Present<*>) {
            writer.name(name)
            (adapter as Adapter<Any>).obj().nullable().present()
                .toJson(writer, customScalarAdapters, input as Optional.Present<Any?>)
        }
    }
}
