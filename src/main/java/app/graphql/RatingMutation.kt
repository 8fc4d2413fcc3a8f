package app.graphql

import app.graphql.adapter.RateSinglesAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter

/**
 * Rates the singles [ids] with the rating [kind]; the answer lists the ids of the singles rated.
 */
data class RatingMutation(
    val kind: Int,
    val ids: List<String>,
) : GraphQLMutation {
    override fun id(): String = "38023c72b0b8458f1ebdf7ad2b090dd82027331ccbfa10d67d08cdcb01b39d08"

    override fun name(): String = "Rating"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("kind")
        Adapters.INT.toJson(writer, customScalarAdapters, kind)
        writer.name("ids")
        sa.c_2.a(Adapters.idAdapter).toJson(writer, customScalarAdapters, ids)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(RateSinglesAdapter, false)

    companion object {
        /** RateSinglesAdapter reads only each rated single's id. */
        const val OPERATION_DOCUMENT: String =
            "mutation Rating(\$kind: Int!, \$ids: [ID!]!) { rateSingles(ids: \$ids, rating: \$kind) { id } }"
    }
}
