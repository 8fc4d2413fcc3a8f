/*
 * A no-argument function that returns false for every kind; instance is the shared kind 0 copy.
 */
package app.util

class AlwaysFalse(val kind: Int): () -> Boolean {

    override fun invoke(): Boolean {
        return when (kind) {
            0 -> {
                false
            }
            else -> {
                false
            }
        }
    }

    companion object {

        val instance = AlwaysFalse(kind = 0)
    }
}
