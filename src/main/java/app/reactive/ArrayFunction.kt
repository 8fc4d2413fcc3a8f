package app.reactive

/** A function over the array of latest values a zip hands it. */
interface ArrayFunction {
    fun apply(array: Any): Any?
}
