package app.graphql

import app.adapters.InputObjectAdapter
import app.graphql.adapter.SubmitSelveVexAdapter
import app.input.QuestionAnswerInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.EmptyMarker
import data.model.GraphQLMutation
import data.model.Optional
import data.model.ResponseAdapter2
import json.JsonWriter

/**
 * Submits the [answers] given on question sheet [id]; the server answers where the flow goes next:
 * a deep link, or the id of the next question sheet.
 */
data class SubmitSelveVexMutation(
    val id: String,
    val answers: Optional<List<QuestionAnswerInput?>?> = EmptyMarker
) : GraphQLMutation {
    override fun id(): String = "ed0082840b4e24c283eec0bf54c526b66254b4f71197773ca18ff708a039c693"

    override fun name(): String = "SubmitSelveVex"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes $id, then $answers only when present (each answer through InputObjectAdapter).
     */
    @Suppress("UNCHECKED_CAST")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        Adapters.idAdapter.toJson(writer, customScalarAdapters, id)
        if (answers is com.apollographql.apollo3.api.Optional.Present) {
            writer.name("answers")
            Adapters.optional(Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InputObjectAdapter, false)))))
                .toJson(writer, customScalarAdapters, answers as com.apollographql.apollo3.api.Optional.Present<List<Any?>?>)
        }
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(SubmitSelveVexAdapter, false)

    companion object {
        /** SelveVexAdapter reads the answer's own fields, with the next question as its id. */
        const val OPERATION_DOCUMENT: String =
            "mutation SubmitSelveVex(\$id: ID!, \$answers: [QuestionAnswerInput]) { submitSelveVex(id: \$id, answers: \$answers) { __typename deeplink question } }"
    }
}
