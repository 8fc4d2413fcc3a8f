package sr

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt

/**
 * Apollo's boolean-expression helpers under the short names the fragment adapters call: [j0] is
 * `possibleTypes`, [U] is `evaluate`.
 */
object d_2 {
    @JvmStatic
    fun j0(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

    @JvmStatic
    fun U(
        expression: BooleanExpression<BTerm>,
        variables: Set<String>,
        typename: String?,
        adapterContext: AdapterContext,
    ): Boolean = expression.evaluate(variables, typename, adapterContext, null)

    /** kotlin-reflect: [context] with the default type qualifiers [annotations] add. */
    @JvmStatic
    fun L(context: r7.x_2, annotations: Annotations): LazyJavaResolverContext =
        ContextKt.copyWithNewDefaultTypeQualifiers(context.context, annotations)
}
