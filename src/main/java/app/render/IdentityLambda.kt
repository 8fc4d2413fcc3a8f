/*
 * Returns its single argument unchanged, including null.
 */
package app.render

object IdentityLambda : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return input
    }
}
