package yy

/** Told the state objects a snapshot changed. */
interface m_2 {
    fun m(changed: Set<Any>)
}
