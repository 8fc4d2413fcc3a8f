package g1

/** A layout modifier node. */
interface d_2
