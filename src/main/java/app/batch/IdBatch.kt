/*
 * Pairs an integer limit with a list of string ids, both fixed at construction.
 */
package app.batch

class IdBatch(
        val limit: Int,
        val ids: List<String>
)
