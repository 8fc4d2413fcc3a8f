package adapters

import app.input.SeriesType
import com.apollographql.apollo3.api.CustomScalarAdapters

/** Reads and writes the SeriesType enum by its raw value. */
object SeriesTypeAdapter : sa.a_2<SeriesType> {
    override fun d(reader: wa.d_2, customScalarAdapters: CustomScalarAdapters): SeriesType =
        SeriesType.safeValueOf(reader.nextString()!!)

    override fun H(writer: wa.e_2, customScalarAdapters: CustomScalarAdapters, value: SeriesType) {
        writer.value(value.rawValue)
    }
}
