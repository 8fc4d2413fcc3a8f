package textinput

/** An edited text's value: its [selection] and [composition] as packed start/end ranges. */
interface EditValue {
    val selection: Long
    val composition: Long?
}
