/*
 * Describes a GraphQL operation named CourseSession that carries an id and five size values. Its
 * label is the shared operation document, render hands the writer, the scalar adapters and this
 * instance to AbstractDecoder.writeDimensions, and getRoot reads the response with
 * CourseSessionAdapter wrapped by Adapters.obj.
 */
package app.graphql

import app.graphql.adapter.CourseSessionAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import encoding.AbstractDecoder
import json.JsonWriter
import app.graphql.operation.OperationIdentifierB

data class CourseSessionQuery(
    val id: String,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {
    companion object {
        /** Supplies the operation document. */
        val operationInfo = OperationIdentifierB(18, 0)
    }

    override fun name(): String = "CourseSession"

    /**
     * This fixed hash identifies the operation and stays the same whatever the id or size values
     * are.
     */
    override fun id(): String = "77e103bb53591fb3a41e02ee96338a0ff1852233235dad5b8bc141eee8ed5d7f"

    override fun getLabel(): String = operationInfo.document()

    override fun render(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = AbstractDecoder.writeDimensions(
        writer,
        customScalarAdapters,
        this,
    )

    /**
     * Each call builds a new wrapper around CourseSessionAdapter.
     */
    override fun getRoot(): ResponseAdapter2 = Adapters.obj(CourseSessionAdapter, false)
}
