/*
 * Read-only holder for one pass card's texts, order, priority and enabled flag.
 */
package passinfo

class PassCardItem(
        val sortOrder: Int,
        val passesCountText: String,
        val title: String,
        val description: String,
        val enabled: Boolean,
        val priority: Int
)
