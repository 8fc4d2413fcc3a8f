/*
 * Describes one Search query: a SearchInput, take and skip counts for the collection page, and
 * five size values, three widths and two heights. The document comes from the shared companion
 * operationInfo, and ViewAnimations.writeSearchQueryVariables writes the variables from this
 * instance. The response adapter wraps SearchQueryAdapter through Adapters.obj, and the nested
 * Data holds the result. Equality and hashing cover all eight constructor values, so changing any
 * one of them gives a distinct query.
 */
package app.graphql

import app.graphql.operation.IntOperationVersion
import app.dailys.ViewAnimations
import app.graphql.adapter.SearchQueryAdapter
import app.input.SearchInput
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.OperationData
import data.model.ResponseAdapter2

class SearchQuery(
    val searchInput: SearchInput,
    val collectionPageTake: Int,
    val collectionPageSkip: Int,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val halfHeight: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {
    companion object {
        val operationInfo = IntOperationVersion(26, 0)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(SearchQueryAdapter, false)

    override fun document(): String = operationInfo.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ViewAnimations.writeSearchQueryVariables(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchQuery) return false

        if (searchInput != other.searchInput) return false
        if (collectionPageTake != other.collectionPageTake) return false
        if (collectionPageSkip != other.collectionPageSkip) return false
        if (fullWidth != other.fullWidth) return false
        if (halfWidth != other.halfWidth) return false
        if (eighthWidth != other.eighthWidth) return false
        if (halfHeight != other.halfHeight) return false
        if (quarterHeight != other.quarterHeight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInput.hashCode()
        // Int fields are added raw because an Int's hash is its own value, and overflow wraps
        // silently. For example, a searchInput hash of 1, take 20 and skip 0 give 1*31+20 = 51,
        // then 51*31+0 = 1581.
        result = 31 * result + collectionPageTake
        result = 31 * result + collectionPageSkip
        result = 31 * result + fullWidth
        result = 31 * result + halfWidth
        result = 31 * result + eighthWidth
        result = 31 * result + halfHeight
        result = 31 * result + quarterHeight
        return result
    }

    /**
     * A fixed constant, the same for every instance whatever the variables hold.
     */
    override fun id(): String = "71483a7496de77282456dc2a51b2a67fb24288192674b892838b49ab6efa53c7"

    override fun name(): String = "Search"

    override fun toString(): String {
        return "SearchQuery(searchInput=$searchInput, " +
                "collectionPageTake=$collectionPageTake, " +
                "collectionPageSkip=$collectionPageSkip, " +
                "fullWidth=$fullWidth, " +
                "halfWidth=$halfWidth, " +
                "eighthWidth=$eighthWidth, " +
                "halfHeight=$halfHeight, " +
                "quarterHeight=$quarterHeight)"
    }

    /**
     * search defaults to null, so a Data built without a value holds no result. As a data class,
     * it gets structural equality from the language.
     */
    data class Data(val search: SearchField? = null) : OperationData


}
