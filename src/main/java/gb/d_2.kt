package gb

/** A web socket event of a GraphQL subscription (Apollo ws Event): [a] is the id of its operation, null for all. */
interface d_2 {
    fun a(): String?
}
