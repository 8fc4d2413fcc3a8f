package data.model

/** The adapter an operation reads its response with (any element type). */
typealias ResponseAdapter2 = sa.a_2<*>
