/*
 * Result data for joinBundle, typed as the model package's BundleUserData.
 */
package app.graphql

import app.graphql.model.BundleUserData
import data.model.OperationData

data class JoinBundleData(val joinBundle: BundleUserData): OperationData {
    override fun toString(): String = "Data(joinBundle=$joinBundle)"
}
