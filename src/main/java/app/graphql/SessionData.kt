/*
 * Operation result data holding exactly one non-null session, and toString labels it Data.
 */
package app.graphql

import data.model.OperationData

data class SessionData(
    val session: Session
) : OperationData {
    override fun toString(): String {
        return "Data(session=$session)"
    }
}
