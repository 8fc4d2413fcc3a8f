package zy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** [flow] without its repeated values (kotlinx.coroutines' distinctUntilChanged), under the name the flow collectors call. */
fun <T> f_2(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
