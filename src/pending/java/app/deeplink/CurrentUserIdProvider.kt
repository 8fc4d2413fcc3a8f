/*
 * Singleton Function0 that returns a wy.f0_2 result built from DispatcherProvider's dispatcher.
 */
package app.deeplink

import dispatchers.DispatcherProvider

object CurrentUserIdProvider : Function0<Any> {
  override operator fun invoke(): Any = wy.f0_2.i(wy.f0_2.p().F(DispatcherProvider.dispatcher()))
}
