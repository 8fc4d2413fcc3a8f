/*
 * Wraps a nullable SleepImageConfig as OperationData. Equality compares that one field, and the
 * hash is its hash, or 0 when mobileConfig is null, through Kotlin's nullable hashCode extension.
 */
package app.graphql

import data.model.OperationData

class MobileConfigData2(
    val mobileConfig: SleepImageConfig?,
) : OperationData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileConfigData2) return false
        if (mobileConfig != other.mobileConfig) return false
        return true
    }

    override fun hashCode(): Int {
        return mobileConfig.hashCode()
    }

    override fun toString(): String {
        return "Data(mobileConfig=$mobileConfig)"
    }
}
