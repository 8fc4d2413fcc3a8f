/*
 * Produces an ExecutorHolder around the Executor registered under one of four qualifier classes,
 * fixed per instance by variant. buildExecutor builds a Qualified key from that qualifier class
 * and Executor::class.java, passes it to scope.c, casts the result to Executor and wraps it. The
 * companion object offers one shared instance for each variant from 0 to 3, and any other variant
 * value uses QuaternaryQualifier.
 */
package app.executor

import androidx.appcompat.widget.u3_2
import app.component.InstanceFactory
import app.component.Qualified
import app.concurrent.ExecutorHolder
import app.qualifier.PrimaryQualifier
import app.qualifier.QuaternaryQualifier
import app.qualifier.SecondaryQualifier
import app.qualifier.TertiaryQualifier
import java.util.concurrent.Executor

// Wraps the executor registered under the qualifier chosen by [variant].
class ExecutorProvider(@JvmField val variant: Int) : InstanceFactory<Any> {
    /**
     * Every branch makes the same call, so the result is always buildExecutor(scope), and the
     * qualifier choice happens inside buildExecutor.
     */
    override fun create(scope: u3_2): Any {
        return when (variant) {
            0 -> buildExecutor(scope)
            1 -> buildExecutor(scope)
            2 -> buildExecutor(scope)
            else -> buildExecutor(scope)
        }
    }

    fun buildExecutor(scope: u3_2): ExecutorHolder {
        val holder = when (variant) {
            0 -> scope.c(Qualified(PrimaryQualifier::class.java, Executor::class.java))
            1 -> scope.c(Qualified(SecondaryQualifier::class.java, Executor::class.java))
            2 -> scope.c(Qualified(TertiaryQualifier::class.java, Executor::class.java))
            else -> scope.c(Qualified(QuaternaryQualifier::class.java, Executor::class.java))
        }
        // The lookup result is cast to Executor, so a registration of another type throws
        // ClassCastException here.
        return ExecutorHolder(holder as Executor)
    }

    /**
     * The four shared instances are the only place these variants appear, one for each qualifier
     * branch in buildExecutor.
     */
    companion object {
        @JvmField val PRIMARY_EXECUTOR = ExecutorProvider(0)
        @JvmField val SECONDARY_EXECUTOR = ExecutorProvider(1)
        @JvmField val TERTIARY_EXECUTOR = ExecutorProvider(2)
        @JvmField val QUATERNARY_EXECUTOR = ExecutorProvider(3)
    }
}
