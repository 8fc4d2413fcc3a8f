/*
 * Describes the preferences query, which takes no inputs, so render writes nothing. The response
 * is parsed by a non-nullable object adapter over PreferencesAdapter, and id, name and getLabel
 * identify the operation.
 */
package app.graphql

import app.graphql.adapter.PreferencesAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import app.graphql.operation.OperationIdentifierB
import json.JsonWriter

class PreferencesQuery : NamedComponentExtended {
    override fun getRoot(): ResponseAdapter2 {
        return Adapters.obj(PreferencesAdapter, false)
    }

    override fun getLabel(): String {
        return VERSION.document()
    }

    override fun render(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * With no fields, any two PreferencesQuery instances are equal. The exact class check rejects
     * null and every other type, and hashCode returns one class-wide value to match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == PreferencesQuery::class.java
    }

    override fun hashCode(): Int {
        return PreferencesQuery::class.hashCode()
    }

    override fun id(): String {
        return "b4eaecd7e6c135a09056a248de8b08aa1cc068b899d9ce3048c8e4e8eaf4479d"
    }

    override fun name(): String {
        return "Preferences"
    }

    companion object {
        val VERSION = OperationIdentifierB(23, 0)
    }
}
