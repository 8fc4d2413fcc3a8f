/*
 * Converts TranscriptData to and from a d_2 reader and an e_2 writer. Its single url field goes
 * through c_2.e in both directions and is kept as Any? without a cast.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UrlAdapter : a_2<Any?> {
    val RESPONSE_NAMES = listOf("url")

    override fun d(reader: d_2, customScalarAdapters: n_2) = run {
        var _url: Any? = null
        loop@while(true) {
            when(reader.D0(RESPONSE_NAMES)) {
                0 ->
                    _url = c_2.e.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // url is required: if it never arrived, the !! throws NullPointerException rather than
        // building TranscriptData.
        TranscriptData(
            url = _url!!
        )
    }

    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: Any?
    ) {
        value as TranscriptData
        writer.Q0("url")
        c_2.e.H(writer, customScalarAdapters, value.url)
    }
}
