/*
 * Supplies a new empty ArrayList on each call, as a Function0.
 */
package app.base

object ListFactory : Function0<ArrayList<Any?>> {
    override fun invoke(): ArrayList<Any?> {
        return ArrayList()
    }
}
