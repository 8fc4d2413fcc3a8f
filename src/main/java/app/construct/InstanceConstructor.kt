package app.construct

/** Makes a new, empty instance of the type it was made for (Gson's object constructor role). */
interface InstanceConstructor {
    fun createEnumSet(): Any
}
