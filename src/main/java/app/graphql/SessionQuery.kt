/*
 * Describes the session query, which takes no inputs, so render writes nothing. The response is
 * parsed by a non-nullable object adapter over SessionAdapter, and id, name and getLabel identify
 * the operation.
 */
package app.graphql

import app.graphql.adapter.SessionAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import app.graphql.operation.OperationIdentifierB
import json.JsonWriter

class SessionQuery : NamedComponentExtended {
    override fun getRoot(): ResponseAdapter2 {
        return Adapters.obj(SessionAdapter, false)
    }

    override fun getLabel(): String {
        return VERSION.document()
    }

    override fun render(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Since the class has no fields, all SessionQuery instances compare equal. Null and other
     * classes are rejected, and hashCode returns a single class-wide value so hashing agrees with
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == SessionQuery::class.java
    }

    override fun hashCode(): Int {
        return SessionQuery::class.hashCode()
    }

    override fun id(): String {
        return "adb0dcd94c605b29c2716163d6182793dbc1e399cfdf9762d1768087292ea8f3"
    }

    override fun name(): String {
        return "Session"
    }

    companion object {
        val VERSION = OperationIdentifierB(26, 0)
    }
}
