/*
 * Describes the TagCollection operation, which carries paging values (take and skip) and size
 * values for one id. render hands this instance to FragmentUtils.writeTagCollectionVariables,
 * getRoot reads responses with TagCollectionAdapter through Adapters.obj, and the label is the
 * shared operation document. The generated data-class equals still compares all seven properties,
 * which stays consistent with the hashCode override. hashCode folds in id first and then each Int
 * with multiplier 31 using Int arithmetic, so if every Int is zero the result is id.hashCode()
 * times 31 to the sixth power, wrapping on overflow.
 */
package app.graphql

import app.graphql.adapter.TagCollectionAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import app.ui.FragmentUtils
import json.JsonWriter
import app.graphql.operation.OperationIdentifierB

/**
 * The order of these parameters sets the order for componentN and copy, while hashCode and
 * toString use their own order.
 */
data class TagCollectionQuery(
    val collectionPageTake: Int,
    val collectionPageSkip: Int,
    val fullWidth: Int,
    val halfWidth: Int,
    val id: String,
    val eighthWidth: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {
    companion object {
        /** Supplies the operation document. */
        val operationInfo = OperationIdentifierB(28, 0)
    }

    override fun name(): String = "TagCollection"

    /**
     * This fixed hash identifies the operation and does not depend on the paging or size values.
     */
    override fun id(): String = "2eb84b2661282f7111bb977e099e3b119d6393397e7e10878bce7f4fec50975e"

    override fun getLabel(): String = operationInfo.document()

    override fun render(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = FragmentUtils.writeTagCollectionVariables(
        writer,
        customScalarAdapters,
        this,
    )

    override fun getRoot(): ResponseAdapter2 =
        Adapters.obj(
            TagCollectionAdapter,
            false,
        )

    // Hashing and printing put the id first, unlike the constructor order.
    override fun hashCode(): Int =
        (((((id.hashCode() * 31 + collectionPageTake) * 31 + collectionPageSkip) * 31 + fullWidth) * 31 + halfWidth) * 31 + eighthWidth) * 31 + quarterHeight

    /**
     * Every property appears here, so two queries that differ only in collectionPageSkip print
     * differently.
     */
    override fun toString(): String =
        "TagCollectionQuery(id=$id, collectionPageTake=$collectionPageTake, collectionPageSkip=$collectionPageSkip, fullWidth=$fullWidth, halfWidth=$halfWidth, eighthWidth=$eighthWidth, quarterHeight=$quarterHeight)"
}
