/*
 * Describes the Bundle query and its variables: a bundle id, a take/skip pair for paging its
 * collection, and six image dimensions. The operation text comes from a companion-held object
 * shared by every instance. ChapterPositions.serializeBundleQuery writes the variables from this
 * object, and responses are read through BundleAdapter2 wrapped by Adapters.adapter. Instances
 * behave as values: equals compares all nine constructor properties in order.
 */
package app.graphql

import app.chapter.ChapterPositions
import app.graphql.adapter.BundleAdapter2
import app.graphql.operation.OperationIdentifierB
import app.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2

class BundleQuery(
    val id: String,
    val collectionPageTake: Int,
    val collectionPageSkip: Int,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val halfHeight: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {
    override fun id(): String = "5a8590033f2965ddddf636422e59abf9e5f49eceffc6bc61b961d158d77705bc"

    override fun name() = "Bundle"

    /**
     * Each call delegates to the companion object, so all BundleQuery instances return the same
     * document whatever their variables.
     */
    override fun document() = query.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        ChapterPositions.serializeBundleQuery(writer, customScalarAdapters, this)

    override fun adapter(): ResponseAdapter2 = Adapters.adapter(BundleAdapter2, false)

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, with silent Int overflow. With an id
        // hash of 0 and every dimension 0, the result stays 0 until the last step, which gives 31
        // * 0 + 1 = 1.
        var result = id.hashCode()
        result = 31 * result + collectionPageTake
        result = 31 * result + collectionPageSkip
        result = 31 * result + fullWidth
        result = 31 * result + halfWidth
        result = 31 * result + eighthWidth
        result = 31 * result + fullHeight
        result = 31 * result + halfHeight
        result = 31 * result + quarterHeight
        // shareImageRatioHeight is a companion constant of 1, so this step is the same for every
        // instance. That is why equals can skip it and equal queries still hash alike.
        result = 31 * result + shareImageRatioHeight
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleQuery) return false
        if (id != other.id) return false
        if (collectionPageTake != other.collectionPageTake) return false
        if (collectionPageSkip != other.collectionPageSkip) return false
        if (fullWidth != other.fullWidth) return false
        if (halfWidth != other.halfWidth) return false
        if (eighthWidth != other.eighthWidth) return false
        if (fullHeight != other.fullHeight) return false
        if (halfHeight != other.halfHeight) return false
        if (quarterHeight != other.quarterHeight) return false
        return true
    }

    override fun toString(): String {
        // The constant is printed as well, so this string always ends with
        // shareImageRatioHeight=1.
        return "BundleQuery(id=$id, collectionPageTake=$collectionPageTake, collectionPageSkip=$collectionPageSkip, fullWidth=$fullWidth, halfWidth=$halfWidth, eighthWidth=$eighthWidth, fullHeight=$fullHeight, halfHeight=$halfHeight, quarterHeight=$quarterHeight, shareImageRatioHeight=$shareImageRatioHeight)"
    }

    companion object {
        private val query = OperationIdentifierB(17, 0)

        /**
         * Not a constructor property: it is folded into hashCode and printed by toString, but
         * never compared in equals.
         */
        private const val shareImageRatioHeight = 1
    }
}
