package app.combine

/** Combines two values into one (the zip function the array function hands its two inputs to). */
interface Combiner {
    fun combine(first: Any?, second: Any?): Any?
}
