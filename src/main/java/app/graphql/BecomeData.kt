/*
 * Wraps the become field as the top-level response data of the operation.
 */
package app.graphql


data class BecomeData(
    val become: Become
) : data.model.OperationData {
    override fun toString(): String = "Data(become=$become)"
}
