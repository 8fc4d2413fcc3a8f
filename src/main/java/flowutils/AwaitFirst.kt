package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Suspends until the flow emits, and returns that first value (a state flow's current one). */
suspend fun <T> Flow<T>.awaitFirst(): T = first()
