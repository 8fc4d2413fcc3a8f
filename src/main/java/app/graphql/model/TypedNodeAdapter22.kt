/*
 * Reads WidgetMomentImage3 by first collecting __typename in the loop, then calling E0 and letting
 * ImageAdapter2.resolve build signedUrlData from the same reader. H writes the Kotlin property
 * typename under the name "__typename" and hands the same writer to ImageAdapter2.accept.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypedNodeAdapter22 : a_2<Any?> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2) = run {
        var _typename: String? = null
        loop@while(true) {
            when(reader.D0(RESPONSE_NAMES)) {
                0 ->
                    _typename = c_2.a.d(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // The fragment fields are read from the start of the same object.
        reader.E0()
        val _signedUrlData = ImageAdapter2.resolve(reader, customScalarAdapters)
        // typename is forced non-null, so a missing __typename throws NullPointerException, and
        // only after resolve has already run.
        WidgetMomentImage3(
            typename = _typename!!,
            signedUrlData = _signedUrlData
        )
    }

    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: Any?
    ) {
        value as WidgetMomentImage3
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.typename)
        ImageAdapter2.accept(writer, customScalarAdapters, value.signedUrlData)
    }
}
