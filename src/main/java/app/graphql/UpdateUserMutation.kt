/*
 * Builds the UpdateUser mutation for the GraphQL client. name, document and id describe the
 * operation. serializeVariables sends only the fields that are Present, through writeIfPresent.
 * adapter reads the answer with UpdateUserResponseAdapter. Each of the three fields is checked on
 * its own, so any mix of them can be sent.
 */
package app.graphql

import app.graphql.adapter.UpdateUserResponseAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.EmptyMarker
import data.model.GraphQLMutation
import data.model.Optional
import data.model.ResponseAdapter2
import json.JsonWriter

/**
 * Changes the signed-in user's names and email. Each value is sent only when present, so an absent
 * one leaves that field as the server holds it; the answer is the whole user.
 */
data class UpdateUserMutation(
    val firstName: Optional<*> = EmptyMarker,
    val lastName: Optional<*> = EmptyMarker,
    val email: Optional<*> = EmptyMarker
) : GraphQLMutation {
    override fun id(): String = "4cc0237376409cbfe02ea893a0ebdb7770c56b5be43ccc8d8a03de19bc7a1bf2"

    override fun name(): String = "UpdateUser"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes firstName, lastName and email in that order, each only when present. A mutation built
     * with only email present writes just the email key, and one with all three absent leaves the
     * variables object without keys.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writeIfPresent(writer, customScalarAdapters, "firstName", firstName)
        writeIfPresent(writer, customScalarAdapters, "lastName", lastName)
        writeIfPresent(writer, customScalarAdapters, "email", email)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(UpdateUserResponseAdapter, false)

    @Suppress("UNCHECKED_CAST")
    private fun writeIfPresent(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, value: Optional<*>) {
        // The test is on Present itself, not on what it holds. A Present holding null still writes
        // its name, unlike an absent value, which writes nothing.
        if (value is com.apollographql.apollo3.api.Optional.Present<*>) {
            writer.name(name)
            // The cast only fixes the Present's type parameter for the nullable string adapter; it
            // does not check the held value.
            Adapters.optional(Adapters.NULLABLE_STRING).toJson(writer, customScalarAdapters, value as com.apollographql.apollo3.api.Optional.Present<String?>)
        }
    }

    /**
     * The document is a compile-time constant; each variable's dollar sign is escaped so Kotlin
     * keeps it literal instead of treating it as a string template.
     */
    companion object {
        /** The user comes back as the UserData fragment that UpdateUserDataAdapter reads. */
        const val OPERATION_DOCUMENT: String =
            "mutation UpdateUser(\$firstName: String, \$lastName: String, \$email: String) { updateUser(user: { firstName: \$firstName lastName: \$lastName email: \$email } ) { __typename ...UserData } }  fragment AccessLimitsData on AccessLimits { freeDailyRemaining freeDailyLimit guestPassLimit guestPassRemaining }  fragment PlanData on Plan { id name appleAlias googleAlias renewalInterval productCode planCode googleDiscountCode discount { label redeemBy percentOff } price { currencyCode price } }  fragment SubscriptionData on Subscription { id active autoRenews autoRenewsAt expiresAt store plan { __typename ...PlanData } }  fragment UserData on User { id publicId email firstName lastName fullName cohorts missingInfo hasActiveSubscription isTrialling createdAt upgradeTo accessPassEndsAt accessPassSource accessPassDuration subscriptions { __typename ...SubscriptionData } limits { __typename ...AccessLimitsData } }"
    }
}
