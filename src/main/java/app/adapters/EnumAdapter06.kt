/*
 * Writes ContentTypeDto values through writer.K using rawValue. Reading maps the string from
 * Utils.requireNonNullString back to a ContentTypeDto constant.
 */
package app.adapters

import app.input.AnimationType as ContentTypeDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter06 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as ContentTypeDto).rawValue)
    }

    /**
     * The search follows declaration order, and a miss returns ContentTypeDto.UNKNOWN__. A value
     * of another type passed to H throws at the cast.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        ContentTypeDto.values().firstOrNull { value -> value.rawValue == it } ?: ContentTypeDto.UNKNOWN__
    }
}
