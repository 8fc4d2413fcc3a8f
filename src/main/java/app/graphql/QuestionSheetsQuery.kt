/*
 * Defines the QuestionSheets GraphQL operation. a() wraps QuestionSheetsAdapter, b() takes
 * document text from the shared ApiClientHolder companion, and c() delegates variable writing to
 * BarcodeUtils.writeImageRef with this instance.
 */
package app.graphql

import app.barcode.BarcodeUtils
import app.graphql.adapter.QuestionSheetsAdapter
import app.graphql.operation.ApiClientHolder
import com.apollographql.apollo3.api.Optional

/**
 * id and group are Apollo Optionals, so each can be Absent rather than given. group's type also
 * allows Present(null), which id's type does not; width and imageWidth must always be supplied.
 */
data class QuestionSheetsQuery(
    val id: Optional<String>,
    val group: Optional<String?>,
    val width: Int,
    val imageWidth: Int,
) : sa.e0_2 {
    override fun id(): String {
        return ID
    }

    override fun a(): sa.y_2 {
        return sa.c_2.c(QuestionSheetsAdapter, false)
    }

    override fun b(): String {
        return operation.document()
    }

    override fun c(writer: wa.e_2, customScalarAdapters: sa.n_2) {
        BarcodeUtils.writeImageRef(
            writer,
            customScalarAdapters,
            this
        )
    }

    override fun name(): String {
        return "QuestionSheets"
    }

    companion object {
        val operation =
            ApiClientHolder(24, 0)
        const val ID = "83b914a63edcbbf697267b1933702750c5dc73212cf9b3690755105eb1374871"
    }
}
