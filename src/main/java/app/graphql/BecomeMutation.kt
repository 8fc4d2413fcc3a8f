/*
 * Defines the Become GraphQL mutation for an Apollo client, taking optional passwordless,
 * Facebook, Apple or Google signup inputs. The client reads the document text from the shared
 * DOCUMENTS holder, writes the variables through BecomeSerializer, and parses the response into
 * BecomeData with BecomeAdapter.
 */
package app.graphql

import app.graphql.adapter.BecomeAdapter
import serialization.BecomeSerializer
import app.graphql.operation.ApiClientHolder
import com.apollographql.apollo3.api.Adapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import app.input.PasswordlessSignupInput
import app.input.SocialSignupInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each input defaults to Optional.Absent, Apollo's marker for an unset value as opposed to
 * Present(null), so a caller passes only the providers it uses.
 */
data class BecomeMutation(
    val passwordless: Optional<PasswordlessSignupInput?> = Optional.Absent,
    val facebook: Optional<SocialSignupInput?> = Optional.Absent,
    val apple: Optional<SocialSignupInput?> = Optional.Absent,
    val google: Optional<SocialSignupInput?> = Optional.Absent
) : Mutation<BecomeData> {
    override fun document(): String = DOCUMENTS.operationDocument()

    override fun name(): String = "Become"

    override fun rootField() = data.model.rootField("Mutation")

    /**
     * Fixed identifier string, returned as is whatever the constructor arguments are.
     */
    override fun id(): String = "60bb42af5bda65d0f18e26acdc984989952cc4ef94170944fd1d85f0f084bf1b"

    override fun adapter(): Adapter<BecomeData> = BecomeAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        BecomeSerializer.writeBecomeVariables(writer, customScalarAdapters, this)
    }

    companion object {
        // Shared holder that supplies the GraphQL document of this operation
        val DOCUMENTS: ApiClientHolder = ApiClientHolder(17, 0)
    }
}
