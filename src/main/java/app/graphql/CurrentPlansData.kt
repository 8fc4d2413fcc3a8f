/*
 * Operation result holding the list of current plans, which toString prints as Data(...).
 */
package app.graphql

import data.model.OperationData

data class CurrentPlansData(
    val currentPlans: List<CurrentPlanField>
) : OperationData {
    override fun toString(): String = "Data(currentPlans=$currentPlans)"
}
