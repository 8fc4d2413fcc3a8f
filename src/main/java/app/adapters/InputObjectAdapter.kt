/*
 * Serializes a QuestionAnswerInput. H casts the value and emits questionId, then answerValue, each
 * through the same c_2.d(c_2.f) chain. d rejects any attempt to read the type back.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.QuestionAnswerInput
import com.apollographql.apollo3.api.Optional
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object InputObjectAdapter : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // A value that is not a QuestionAnswerInput, null included, fails this cast and throws
        // before anything is written.
        value as QuestionAnswerInput

        // Each field, name and value, is written only when it is an Optional.Present; otherwise the field is
        // omitted entirely.
        value.questionId.also { present ->
            if (present is Optional.Present) {
                writer.Q0("questionId")
                c_2.d(c_2.f).c(writer, customScalarAdapters, present)
            }
        }
        value.answerValue.also { present ->
            if (present is Optional.Present) {
                writer.Q0("answerValue")
                c_2.d(c_2.f).c(writer, customScalarAdapters, present)
            }
        }
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? {
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
}
