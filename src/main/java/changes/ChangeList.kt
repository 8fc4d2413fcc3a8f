package changes

/** Stands for a composer's list of changes: what composing recorded, applied to the tree afterwards. */
class ChangeList {
    val changes = ArrayList<Any?>()
}
