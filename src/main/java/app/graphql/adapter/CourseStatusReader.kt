package app.graphql.adapter

import app.input.CourseStatus
import data.model.n_2
import wa.d_2

/**
 * Reads the schema's CourseStatus enum by its raw value (UNKNOWN__ for a value this build doesn't
 * know). CourseDataAdapter writes the raw value back itself.
 */
object CourseStatusReader {
    fun read(reader: d_2, customScalarAdapters: n_2): CourseStatus =
        reader.nextString()!!.let { raw -> CourseStatus.entries.firstOrNull { it.rawValue == raw } ?: CourseStatus.UNKNOWN__ }
}
