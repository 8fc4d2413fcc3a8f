package random

import rng.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Draws numbers from ThreadLocalRandom, fetched on each call so every thread uses its own
 * generator.
 */
class ThreadLocalRandomSource() : BaseRandom(0) {
    /**
     * The Int argument is ignored; this builds the same object as the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : this()

    /**
     * until is exclusive, and from must be less than until or ThreadLocalRandom throws
     * IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun platformRandom(): Random = ThreadLocalRandom.current()
}
