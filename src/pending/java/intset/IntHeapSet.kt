/*
 * Backs an IntSet with an array max-heap whose largest value sits at index 0. add sifts a value up
 * from the end, and poll moves the last element to the top and sifts it down, repeating while the
 * top still equals the removed value. The IntSet members report one fixed position 0, and
 * itemsFrom returns the live backing list for non-negative input.
 */
package intset

import timeline.IntSet

/**
 * Max-heap of ints kept in [heap]. [add] skips a value equal to the current first or last element,
 * [poll] removes every copy of the largest value and returns it.
 */
class IntHeapSet(val heap: MutableList<Int>) : IntSet {

    /**
     * index is ignored, and the list is taken as given, without reordering it into heap order.
     */
    constructor(index: Int, interceptors: MutableList<Int>) : this(interceptors)

    override fun indexOfValue(l: Long) = if (l < 0) 0 else -1

    override fun valueAt(i: Int): Long {
        require(i == 0)
        return 0
    }

    override fun itemsFrom(l: Long): List<Int> =
        if (l >= 0) heap else emptyList()

    override fun count() = 1

    constructor() : this(ArrayList())

    fun add(i: Int) {
        with(this.heap) {
            if (isEmpty() || !(first() == i || last() == i)) {
                var n = size
                heap.add(i)
                while (n > 0) {
                    // Parent of slot n, equal to (n-1)/2; for n=4 it is slot 1.
                    val m = ((n + 1) ushr 1) - 1
                    val j = this[m]
                    if (i <= j) {
                        break
                    }
                    this[n] = j
                    n = m
                }
                this[n] = i
            }
        }
    }

    fun poll(): Int =
        with(this.heap) {
            check(size > 0) { "Set is empty" }
            val e = first()
            while (isNotEmpty() && first() == e) {
                this[0] = last()
                removeAt(size - 1)
                val size = size
                // Only slots below size/2 have a child; for size 5, i can be 0 or 1.
                val n = size ushr 1
                var i = 0
                while (i < n) {
                    val ix = this[i]
                    // The left child is 2i+1; when the two children are equal, the left one is
                    // chosen.
                    val leftI = 2 * (i + 1) - 1
                    val leftV = this[leftI]
                    if (leftI + 1 < size) {
                        val rightV = this[leftI + 1]
                        if (rightV > leftV) {
                            if (rightV <= ix) break
                            this[i] = rightV
                            this[leftI + 1] = ix
                            i = leftI + 1
                            continue
                        }
                    }
                    if (leftV <= ix) break
                    this[i] = leftV
                    this[leftI] = ix
                    i = leftI
                }
            }
            e
        }
}
