/*
 * Describes one TagFeed query: a string id, take and skip counts for the collection page, and five
 * size values, three widths and two heights. The document comes from the shared companion
 * operationInfo, and FontProviderFactory.writeTagFeedVariables writes the variables from this
 * instance. The response adapter wraps TagFeedAdapter, and the nested Data holds the tagPage
 * result. Equality and hashing cover all eight constructor values.
 */
package app.graphql

import app.graphql.operation.ApiClientHolder
import app.graphql.adapter.TagFeedAdapter
import app.interop.FontProviderFactory
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.OperationData
import data.model.ResponseAdapter2

class TagFeedQuery(
    val id: String,
    val collectionPageTake: Int,
    val collectionPageSkip: Int,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val halfHeight: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {
    companion object {
        /**
         * Built once in the companion and shared by every TagFeedQuery instance.
         */
        val operationInfo = ApiClientHolder(29, 0)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(TagFeedAdapter, false)

    override fun document(): String = operationInfo.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FontProviderFactory.writeTagFeedVariables(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagFeedQuery) return false

        if (id != other.id) return false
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
        var result = id.hashCode()
        // The id string's hash starts the chain, and each Int is added raw. For example, an id
        // hash of 2, take 10 and skip 5 give 2*31+10 = 72, then 72*31+5 = 2237, and overflow wraps
        // silently.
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
     * Distinct from the id property: this method returns one fixed constant for every instance,
     * while the property varies per query and takes part in equality.
     */
    override fun id(): String = "364ccefaf1097fc0a9b30df16ea85359602e567360c0b7e4ef58318c57767f5f"

    override fun name(): String = "TagFeed"

    override fun toString(): String {
        return "TagFeedQuery(id=$id, " +
                "collectionPageTake=$collectionPageTake, " +
                "collectionPageSkip=$collectionPageSkip, " +
                "fullWidth=$fullWidth, " +
                "halfWidth=$halfWidth, " +
                "eighthWidth=$eighthWidth, " +
                "halfHeight=$halfHeight, " +
                "quarterHeight=$quarterHeight)"
    }

    /**
     * tagPage defaults to null, so a Data built without a value holds no page. As a data class, it
     * gets structural equality from the language.
     */
    data class Data(val tagPage: TagFeedField? = null) : OperationData
}
