/*
 * Maps SessionData, whose one required session value is delegated to TypedFragmentDataAdapter
 * through c_2.c with true. The d method casts each result to Session? and loops until reader.D0
 * gives anything other than 0.
 */
package app.graphql.adapter

import app.graphql.Session
import app.graphql.SessionData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SessionAdapter : a_2<SessionData> {
    val fieldNames = listOf(
        "session"
    )

    // Writes the session field.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: SessionData) {
        writer.Q0("session")
        c_2
            .c(TypedFragmentDataAdapter, true)
            .H(writer, customScalarAdapters, value.session)
    }

    // Reads the session field, which is required.
    override fun d(reader: d_2, customScalarAdapters: n_2): SessionData {
        var session: Session? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> session = c_2
                    .c(TypedFragmentDataAdapter, true)
                    .d(reader, customScalarAdapters) as Session?
                else -> break
            }
        }

        // session!! throws NullPointerException when the field never appeared or came back null,
        // so any SessionData returned holds a session.
        return SessionData(
            session!!
        )
    }
}
