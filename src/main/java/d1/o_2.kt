package d1

/** Saves a value for the saved-instance state; [b] gives the saveable form, null when it can't be saved. */
interface o_2 {
    fun b(scope: r_2, value: Any?): Any?
}
