package app.graphql

import data.model.OperationData

/**
 * The data of the Dailys query's response: its required "dailys" page.
 */
data class DailysData(
    val dailys: Dailys
) : OperationData {
    override fun toString(): String = "Data(dailys=$dailys)"
}
