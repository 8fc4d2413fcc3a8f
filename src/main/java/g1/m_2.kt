package g1

/** One element of a modifier chain. */
interface m_2 : o_2
