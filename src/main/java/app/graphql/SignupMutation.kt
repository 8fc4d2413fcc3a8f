/*
 * Defines the Signup GraphQL mutation for an Apollo client, which takes an anonymous,
 * passwordless, Facebook, Apple or Google input along with optional user details, preferences and
 * device data. The document text comes from the shared DOCUMENTS holder, MutationSerializer writes
 * the variables, and SignupResponseAdapter parses the response into SignupData.
 */
package app.graphql

import app.graphql.adapter.SignupResponseAdapter
import app.graphql.operation.ApiClientHolder
import app.workdb.MutationSerializer
import com.apollographql.apollo3.api.Adapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import app.input.AnonymousSignupInput
import app.input.DeviceInput
import app.input.PasswordlessSignupInput
import app.input.SocialSignupInput
import app.input.UserInput as UserDetailsInput
import app.input.UserPreferencesInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * All eight inputs default to Optional.Absent, Apollo's marker for an unset value as opposed to
 * Present(null), so a caller passes only the fields it has.
 */
data class SignupMutation(
    val anonymous: Optional<AnonymousSignupInput?> = Optional.Absent,
    val facebook: Optional<SocialSignupInput?> = Optional.Absent,
    val passwordless: Optional<PasswordlessSignupInput?> = Optional.Absent,
    val apple: Optional<SocialSignupInput?> = Optional.Absent,
    val google: Optional<SocialSignupInput?> = Optional.Absent,
    val userDetails: Optional<UserDetailsInput?> = Optional.Absent,
    val preferences: Optional<UserPreferencesInput?> = Optional.Absent,
    val device: Optional<DeviceInput?> = Optional.Absent
) : Mutation<SignupData> {
    override fun document(): String = DOCUMENTS.operationDocument()

    override fun name(): String = "Signup"

    override fun rootField() = data.model.rootField("Mutation")

    /**
     * Fixed id string that does not depend on which inputs are set.
     */
    override fun id(): String = "8ecbe1cf9eeaca2380ad69616d5c263546242b92f68fbbb6129af31d3d5a5757"

    override fun adapter(): Adapter<SignupData> = SignupResponseAdapter.obj() as Adapter<SignupData>

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        MutationSerializer.writeSignupVariables(writer, customScalarAdapters, this)
    }

    companion object {
        // Shared holder that supplies the GraphQL document of this operation
        val DOCUMENTS: ApiClientHolder = ApiClientHolder(27, 0)
    }
}
