/*
 * Component factory that picks one of four qualified Executor bindings by kind and wraps it in
 * c1_2. Each create call looks up c with a key made of a qualifier and Executor.
 */
package app.executor2

import androidx.appcompat.widget.u3_2
import components.ComponentFactory
import components.QualifiedKey
import java.util.concurrent.Executor
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LightweightExecutor
import qualifiers.UiExecutor
import wy.c1_2

class ExecutorProvider(
  val kind: Int,
) : ComponentFactory {
  override fun create(c: u3_2): c1_2 =
    when (kind) {
      0 -> c1_2(c.c(QualifiedKey(BackgroundExecutor::class.java, Executor::class.java)) as Executor)
      1 -> c1_2(c.c(QualifiedKey(LightweightExecutor::class.java, Executor::class.java)) as Executor)
      2 -> c1_2(c.c(QualifiedKey(BlockingExecutor::class.java, Executor::class.java)) as Executor)
      else -> c1_2(c.c(QualifiedKey(UiExecutor::class.java, Executor::class.java)) as Executor)
    }

  /**
   * Shared instances for kinds 0 through 3, so each binding has one ready factory.
   */
  companion object {
    val INSTANCE_0 = ExecutorProvider(kind = 0)
    val INSTANCE_1 = ExecutorProvider(kind = 1)
    val INSTANCE_2 = ExecutorProvider(kind = 2)
    val INSTANCE_3 = ExecutorProvider(kind = 3)
  }
}
