package serialization

import app.graphql.BecomeMutation
import app.graphql.UseFreeDailyMutation
import app.workdb.MutationSerializer
import app.adapters.EmailAllowLoginAdapter
import app.adapters.SocialSignupInputAdapter
import app.input.SeriesType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes operation variables (the GraphQL variables object) for the operations that hand it the work,
 * and reads and writes the schema's SeriesType enum for the tag adapters.
 */
object BecomeSerializer {
    /** Writes the variables UseFreeDailyMutation's document declares, in its order. */
    @JvmStatic
    fun writeUseFreeDailyVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseFreeDailyMutation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /** Writes the sign-up methods BecomeMutation was given, as its document declares them. */
    @JvmStatic
    fun writeBecomeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BecomeMutation) {
        MutationSerializer.writeInput(writer, customScalarAdapters, "passwordless", value.passwordless, EmailAllowLoginAdapter)
        MutationSerializer.writeInput(writer, customScalarAdapters, "facebook", value.facebook, SocialSignupInputAdapter)
        MutationSerializer.writeInput(writer, customScalarAdapters, "apple", value.apple, SocialSignupInputAdapter)
        MutationSerializer.writeInput(writer, customScalarAdapters, "google", value.google, SocialSignupInputAdapter)
    }

    /** The SeriesType named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun readSeriesType(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesType =
        SeriesType.safeValueOf(reader.nextString()!!)

    /** Writes [value] as its raw value, the form [readSeriesType] reads back. */
    @JvmStatic
    fun writeSeriesType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesType) {
        writer.value(value.rawValue)
    }
}
