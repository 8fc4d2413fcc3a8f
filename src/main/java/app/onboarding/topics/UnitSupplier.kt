/*
 * A no-op callback, used as a dialog's cancel action.
 */
package app.onboarding.topics

object UnitSupplier : () -> Unit {
    override fun invoke() {
    }
}
