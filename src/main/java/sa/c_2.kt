/*
 * Each field wraps one of Apollo's built-in scalar adapters in WrappedAdapter, so it can be passed
 * where an a_2 is expected. Each builder takes any Apollo Adapter, which includes an a_2 because
 * a_2 extends Adapter. It applies Apollo's builder and wraps the result again, so calls can be
 * nested and still return an a_2.
 */
package sa

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Apollo's built-in adapters and adapter builders under the short names the response adapters call:
 * fields are the scalar adapters, [a] is `list`, [b] is `nullable`, [c] is `obj`, [d] is `present`.
 */
object c_2 {
    /**
     * The fields from a to e reject a JSON null; f to j are the nullable versions of the same five
     * types.
     */
    @JvmField val a: a_2<String> = WrappedAdapter(StringAdapter)
    @JvmField val b: a_2<Int> = WrappedAdapter(IntAdapter)
    @JvmField val c: a_2<Double> = WrappedAdapter(DoubleAdapter)
    @JvmField val d: a_2<Boolean> = WrappedAdapter(BooleanAdapter)
    @JvmField val e: a_2<Any> = WrappedAdapter(AnyAdapter)
    @JvmField val f: a_2<String?> = WrappedAdapter(NullableStringAdapter)
    @JvmField val g: a_2<Double?> = WrappedAdapter(NullableDoubleAdapter)
    @JvmField val h: a_2<Int?> = WrappedAdapter(NullableIntAdapter)
    @JvmField val i: a_2<Boolean?> = WrappedAdapter(NullableBooleanAdapter)
    @JvmField val j: a_2<Any?> = WrappedAdapter(NullableAnyAdapter)

    @JvmStatic
    fun <T> a(adapter: Adapter<T>): a_2<List<T>> = WrappedAdapter(adapter.list())

    /**
     * Apollo's nullable builder needs a non-null type parameter, so the adapter is cast to Any
     * first and the result is cast back to T?.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> b(adapter: Adapter<T>): a_2<T?> = WrappedAdapter((adapter as Adapter<Any>).nullable() as Adapter<T?>)

    /**
     * When buffered is true, Apollo reads the whole object into memory first, so its fields may
     * arrive in any order.
     */
    @JvmStatic
    fun <T> c(adapter: Adapter<T>, buffered: Boolean): a_2<T> = WrappedAdapter(adapter.obj(buffered))

    @JvmStatic
    fun <T> d(adapter: Adapter<T>): a_2<Optional.Present<T>> = WrappedAdapter(adapter.present())
}
