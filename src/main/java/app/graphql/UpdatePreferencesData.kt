/*
 * Wraps a UserPreferencesInput as operation data. equals compares the wrapped value, hashCode
 * takes its hash, and toString prints it as Data(updatePreferences=...).
 */
package app.graphql

import data.model.OperationData

class UpdatePreferencesData(
    val updatePreferences: UserPreferencesInput,
) : OperationData {
    override fun hashCode(): Int {
        return updatePreferences?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePreferencesData) return false
        if (updatePreferences != other.updatePreferences) return false
        return true
    }

    override fun toString(): String {
        return "Data(updatePreferences=$updatePreferences)"
    }
}
