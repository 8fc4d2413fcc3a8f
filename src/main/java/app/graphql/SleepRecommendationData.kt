/*
 * Wraps a SleepRecommendation as operation data. Equality and hashing come from the wrapped
 * recommendation, and toString prints it as Data(sleepRecommendation=...).
 */
package app.graphql

import data.model.OperationData

class SleepRecommendationData(
    val sleepRecommendation: SleepRecommendation,
) : OperationData {
    override fun hashCode(): Int {
        return sleepRecommendation?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepRecommendationData) return false
        if (sleepRecommendation != other.sleepRecommendation) return false
        return true
    }

    override fun toString(): String {
        return "Data(sleepRecommendation=$sleepRecommendation)"
    }
}
