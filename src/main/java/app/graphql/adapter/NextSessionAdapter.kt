/*
 * Maps NextSessionData, which holds one optional nextSession value delegated to
 * NextSessionDetailsAdapter through c_2.c with true and then c_2.b. The d method reads until
 * reader.D0 returns anything other than 0.
 */
package app.graphql.adapter

import app.graphql.NextSessionData
import app.graphql.NextSessionItem
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object NextSessionAdapter : a_2<NextSessionData> {
    val fieldNames = listOf(
        "nextSession"
    )

    // Writes the nextSession field, which may be null.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: NextSessionData) {
        writer.Q0("nextSession")
        c_2
            .b(c_2.c(NextSessionDetailsAdapter, true))
            .H(writer, customScalarAdapters, value.nextSession)
    }

    // Reads the nextSession field; it stays null when missing.
    override fun d(reader: d_2, customScalarAdapters: n_2): NextSessionData {
        var nextSession: NextSessionItem? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> nextSession = c_2
                    .b(c_2.c(NextSessionDetailsAdapter, true))
                    .d(reader, customScalarAdapters)
                else -> break
            }
        }

        // nextSession is passed without !!, so a missing field gives NextSessionData with
        // nextSession null. If the field appears twice, the later value wins.
        return NextSessionData(
            nextSession = nextSession
        )
    }
}
