/*
 * Shared do-nothing function, used as the cancel action of the generic error dialog.
 */
package app.subscription.tiered

object NoOpFunction : () -> Unit {
  override fun invoke() = Unit
}
