package u0

/** A Compose state holder: [getValue] is its current value. */
interface n3_2 {
    fun getValue(): Any?
}
