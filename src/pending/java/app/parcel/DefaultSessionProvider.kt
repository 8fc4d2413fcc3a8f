/*
 * Returns the result of the wy.f0_2 call chain applied to the shared dispatcher.
 */
package app.parcel

import app.coroutines.DispatcherProvider

object DefaultSessionProvider : () -> Any {
    override fun invoke(): Any {
        return wy.f0_2.i(wy.f0_2.p().F(DispatcherProvider.dispatcher()))
    }
}
