package g1

/** An element composed on use: [e] builds the modifier in the composition. */
interface j_2 : m_2 {
    val e: Any
}
