package zy

/** kotlinx.coroutines' StateFlow, under the name the flow collectors test for (a flow that is already distinct). */
typealias d_2<T> = kotlinx.coroutines.flow.StateFlow<T>
