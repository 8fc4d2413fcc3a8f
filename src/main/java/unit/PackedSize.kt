package unit

/** A size packed as width (high 32 bits) and height (low 32 bits). */
class PackedSize(@JvmField val packed: Long)
