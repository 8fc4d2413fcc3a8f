/*
 * Defines the UserLimits GraphQL query, which takes no variables and fetches the free daily and
 * guest pass limits and remaining counts through the AccessLimitsData fragment. UserLimitsAdapter
 * parses the reply into UserLimitsData.
 */
package app.graphql

import app.graphql.adapter.UserLimitsAdapter
import com.apollographql.apollo3.api.Adapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class UserLimitsQuery : Query<UserLimitsData> {
    override fun document(): String = DOCUMENT

    override fun name(): String = "UserLimits"

    override fun rootField() = data.model.rootField("Query")

    override fun id(): String = "a42d511e27d0ca332fdfb454565b12f4218e11c71c36d0854f46b58c7ec15d65"

    override fun adapter(): Adapter<UserLimitsData> = UserLimitsAdapter.obj()

    /**
     * Nothing is written, because the query document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * With no fields, any two instances are equal by class alone.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == UserLimitsQuery::class

    /**
     * Hashes the class itself, so equal instances share one hash code.
     */
    override fun hashCode(): Int = UserLimitsQuery::class.hashCode()

    companion object {
        const val DOCUMENT: String = "query UserLimits { userLimits { __typename ...AccessLimitsData } }  fragment AccessLimitsData on AccessLimits { freeDailyRemaining freeDailyLimit guestPassLimit guestPassRemaining }"
    }
}
