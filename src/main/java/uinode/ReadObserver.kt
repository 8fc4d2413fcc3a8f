package uinode

/** A modifier node told when the values it read under observation change. */
interface ReadObserver {
    fun onReadsChanged()
}
