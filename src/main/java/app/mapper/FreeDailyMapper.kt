package app.mapper

import app.graphql.model.AccessLimitsData
import app.signup.IntPair

/**
 * The free daily side of the access limits, as toIntRange gives the guest pass side: the limit
 * first, then the remaining count, -1 marking a missing value on either side.
 */
fun AccessLimitsData.toFreeDailyData(): IntPair {
    return IntPair(freeDailyLimit ?: -1, freeDailyRemaining ?: -1)
}
