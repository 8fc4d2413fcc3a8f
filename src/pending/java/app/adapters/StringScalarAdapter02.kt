/*
 * Writes TargetActionDto via rawValue. Reading delegates the non-null string to
 * ActionType.targetActionDtoOf and returns whatever that yields.
 */
package app.adapters

import app.graphql.ActionType
import app.input.TargetActionDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object StringScalarAdapter02 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as TargetActionDto).rawValue)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = ActionType.targetActionDtoOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
}
