/*
 * Maps the "updateUser" key to UpdateUserData. The nested user is delegated to
 * UpdateUserDataAdapter through c_2.c(..., true) in both directions.
 */
package app.graphql.adapter

import app.graphql.UpdateUserData
import app.graphql.model.User as UpdatedUser
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UpdateUserResponseAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("updateUser")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var updateUser: UpdatedUser? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // Each pass that gets 0 overwrites updateUser, so the last user read is kept.
            updateUser = c_2.c(UpdateUserDataAdapter, true).d(reader, customScalarAdapters) as UpdatedUser?
        }
        // If the loop never assigned, updateUser is null and the !! throws.
        return UpdateUserData(updateUser!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as UpdateUserData
        writer.Q0("updateUser")
        c_2.c(UpdateUserDataAdapter, true)
            .H(writer, customScalarAdapters, value.updateUser)
    }
}
