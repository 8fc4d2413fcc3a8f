/*
 * Defines the AmbientSoundGroups GraphQL operation, whose only variables are fullWidth and
 * eighthWidth. a() wraps AmbientSoundGroupsAdapter for the response. b() reads the document text
 * from the companion OperationIdentifierB, which is created once for all instances. c() delegates
 * variable writing to BarcodeUtils.writeFullWidth and passes this instance.
 */
package app.graphql

import app.barcode.BarcodeUtils
import app.graphql.adapter.AmbientSoundGroupsAdapter
import app.graphql.operation.OperationIdentifierB

data class AmbientSoundGroupsQuery(
    val fullWidth: Int,
    val eighthWidth: Int,
) : sa.e0_2 {
    override fun id(): String {
        return ID
    }

    override fun a(): sa.y_2 {
        return sa.c_2.c(AmbientSoundGroupsAdapter, false)
    }

    override fun b(): String {
        return operation.document()
    }

    override fun c(writer: wa.e_2, customScalarAdapters: sa.n_2) {
        BarcodeUtils.writeFullWidth(writer, customScalarAdapters, this)
    }

    override fun name(): String {
        return "AmbientSoundGroups"
    }

    companion object {
        val operation =
            OperationIdentifierB(16, 0)
        const val ID = "2e38bdf838298a4fa2ac53baebf018edf50dedcc86bfae4bce92d0fe0efb4e3f"
    }
}
