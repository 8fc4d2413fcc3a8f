/*
 * Wraps the preferences field of a response as OperationData, taking its equality, hash and text
 * from that single Preferences2 value.
 */
package app.graphql

import data.model.OperationData

class PreferencesData(val preferences: Preferences2) : OperationData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferencesData) return false

        if (preferences != other.preferences) return false

        return true
    }

    override fun hashCode(): Int {
        return preferences.hashCode()
    }

    override fun toString(): String {
        return "Data(preferences=$preferences)"
    }
}
