/*
 * Writes ActionTypeDto as rawValue. Reading passes the non-null string to
 * ActionType.actionTypeDtoOf and returns its result unchanged.
 */
package app.adapters

import app.graphql.ActionType
import app.input.ActionTypeDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object StringScalarAdapter01 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as ActionTypeDto).rawValue)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = ActionType.actionTypeDtoOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
}
