/*
 * Describes the Recommendation operation for one contentId and a RecommendationSource, with paging
 * values collectionPageTake and collectionPageSkip and four size integers. It returns a fixed id
 * and the name Recommendation. Its document string comes from a companion OperationIdentifierB.
 * Variables are written through ShortcutHelper.writeContentInput, and results are read with
 * RecommendationsAdapter wrapped by Adapters.adapt. equals and hashCode cover all eight fields.
 */
package app.graphql

import app.graphql.adapter.RecommendationsAdapter
import app.input.RecommendationSource
import app.integration.ShortcutHelper
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import json.JsonWriter
import app.graphql.operation.OperationIdentifierB

class RecommendationQuery(
    val contentId: String,
    val source: RecommendationSource,
    val collectionPageTake: Int,
    val collectionPageSkip: Int,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {

    /**
     * Fixed literal shared by every instance; it does not vary with contentId or paging.
     */
    override fun id(): String = "43be633f9ce7b1ff043d666e2a1a2eecc6e81fe2123a94fda87d3d2a0faf9c83"

    override fun name(): String = "Recommendation"

    override fun document(): String = versionInfo.key()

    /**
     * Passes the whole query, together with the writer and scalar adapters, to
     * ShortcutHelper.writeContentInput, which decides which variables are written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ShortcutHelper.writeContentInput(writer, customScalarAdapters, this)
    }

    override fun adapter(): ResponseAdapter2 {
        return Adapters.adapt(RecommendationsAdapter, false)
    }

    /**
     * Two queries for the same content that differ only in paging, such as skip 0 and skip 20, are
     * unequal, so each page is a distinct value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationQuery) return false
        if (contentId != other.contentId) return false
        if (source != other.source) return false
        if (collectionPageTake != other.collectionPageTake) return false
        if (collectionPageSkip != other.collectionPageSkip) return false
        if (fullWidth != other.fullWidth) return false
        if (halfWidth != other.halfWidth) return false
        if (eighthWidth != other.eighthWidth) return false
        return quarterHeight == other.quarterHeight
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + collectionPageTake
        result = 31 * result + collectionPageSkip
        result = 31 * result + fullWidth
        result = 31 * result + halfWidth
        result = 31 * result + eighthWidth
        result = 31 * result + quarterHeight
        return result
    }

    override fun toString(): String {
        return "RecommendationQuery(contentId=$contentId, source=$source, collectionPageTake=$collectionPageTake, collectionPageSkip=$collectionPageSkip, fullWidth=$fullWidth, halfWidth=$halfWidth, eighthWidth=$eighthWidth, quarterHeight=$quarterHeight)"
    }

    companion object {
        val versionInfo = OperationIdentifierB(
            24, 0
        )
    }
}
