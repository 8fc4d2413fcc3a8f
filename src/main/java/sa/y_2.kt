package sa

/** The adapter an operation reads its response with (any element type). */
typealias y_2 = a_2<*>
