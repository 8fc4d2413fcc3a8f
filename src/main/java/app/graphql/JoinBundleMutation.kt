package app.graphql

import app.graphql.adapter.JoinBundleAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter

/**
 * Joins the signed-in user to bundle [id]; the answer is the user's data for that bundle.
 */
data class JoinBundleMutation(
    val id: String
) : GraphQLMutation {
    override fun id(): String = "2f59fc3e2780f73d546192d1450a183c70ceaca4fe5d4fde6b1bd1820a5a2af4"

    override fun name(): String = "JoinBundle"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes the id property as the $id variable, which the document passes as bundleId.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        Adapters.idAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(JoinBundleAdapter, false)

    companion object {
        /** The answer comes as the BundleUserData fragment that ObjectWithFragmentAdapter reads. */
        const val OPERATION_DOCUMENT: String =
            "mutation JoinBundle(\$id: ID!) { joinBundle(bundleId: \$id) { __typename ...BundleUserData } }  fragment BundleUserData on BundleUserData { joined joinedAt bundleLocked: locked freeAccessEndsAt bundleCompletedSessions: completedSessions bundleCompletedPercent: completedPercent nextSessionIndex upgradeTo favourite: isFavourite }"
    }
}
