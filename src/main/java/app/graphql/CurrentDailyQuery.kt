/*
 * Defines the CurrentDaily GraphQL operation with five size variables. a() wraps DailyStateAdapter
 * for the response. b() takes the document text from the IntOperationVersion companion, which
 * every instance shares. c() delegates variable writing to
 * MutationSerializer.writeCurrentDailyVariables and passes this instance. id() and name() return
 * constants, so every instance reports the same identity whatever its sizes.
 */
package app.graphql

import app.graphql.operation.IntOperationVersion
import app.graphql.adapter.DailyStateAdapter
import app.workdb.MutationSerializer

data class CurrentDailyQuery(
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val quarterHeight: Int,
) : sa.e0_2 {
    override fun id(): String {
        return ID
    }

    override fun a(): sa.y_2 {
        return sa.c_2.c(DailyStateAdapter, false)
    }

    override fun b(): String {
        return operation.document()
    }

    override fun c(writer: wa.e_2, customScalarAdapters: sa.n_2) {
        MutationSerializer.writeCurrentDailyVariables(writer, customScalarAdapters, this)
    }

    override fun name(): String {
        return "CurrentDaily"
    }

    companion object {
        val operation =
            IntOperationVersion(19, 0)
        const val ID = "f871c73b097ef8acaad539fdea43ff2f5a74752888ac0bf355447df968d9e6a1"
    }
}
