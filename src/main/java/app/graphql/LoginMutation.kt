/*
 * Describes the login mutation. Its three optional provider inputs are serialized by render, and
 * the response is parsed by a non-nullable object adapter over LoginAdapter. The operation is
 * identified by id, name and getLabel. Because it is a data class, two instances are equal only
 * when all three inputs match.
 */
package app.graphql

import app.graphql.adapter.LoginAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.EmptyMarker
import data.model.GraphQLMutation
import data.model.Optional
import data.model.ResponseAdapter2
import app.graphql.operation.OperationIdentifierB
import app.interop.InteropUtils
import json.JsonWriter

/**
 * Each input defaults to EmptyMarker, so a caller passes only the providers it needs and the rest
 * keep that marker.
 */
data class LoginMutation(
    val facebook: Optional<*> = EmptyMarker,
    val passwordless: Optional<*> = EmptyMarker,
    val google: Optional<*> = EmptyMarker
) : GraphQLMutation {
    override fun getRoot(): ResponseAdapter2 {
        return Adapters.obj(LoginAdapter, false)
    }

    override fun getLabel(): String {
        return VERSION.document()
    }

    override fun render(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InteropUtils.writeAuthProviders(writer, customScalarAdapters, this)
    }

    override fun id(): String {
        return "9d5ca9ae73bf041c048b4cd5efd1173506713211456de8c1d2bb7bb7f22adf66"
    }

    override fun name(): String {
        return "Login"
    }

    companion object {
        val VERSION = OperationIdentifierB(21, 0)
    }
}
