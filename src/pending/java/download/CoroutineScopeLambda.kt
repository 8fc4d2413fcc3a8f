/*
 * Supplies a CoroutineScope by evaluating its scope expression on each invoke call.
 */
package download

import kotlinx.coroutines.CoroutineScope

object CoroutineScopeLambda : Function0<CoroutineScope> {
  override fun invoke(): CoroutineScope = wy.f0_2.i(wy.f0_2.p().F(aj.b_2.b()))
}
