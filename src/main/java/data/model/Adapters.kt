/*
 * Gathers adapters under the many names the GraphQL code reaches them by. Many fields are aliases
 * of one earlier field and share its instance. The builder functions either wrap Apollo's list,
 * obj and present in WrappedAdapter, or pass straight through to another builder. Fields are set
 * in declaration order.
 */
package data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import sa.WrappedAdapter
import sa.a_2
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.list as listOf
import com.apollographql.apollo3.api.nullable as nullableOf
import com.apollographql.apollo3.api.obj as objOf
import com.apollographql.apollo3.api.present as presentOf

/**
 * Apollo's built-in adapters and adapter builders under the names the GraphQL code calls them by.
 * Each name is one of Apollo's: the String/Int/Boolean/Double/Long/Any adapters and their nullable
 * forms, `nullable`, `list`, `obj` (several spellings, each taking the `buffered` flag) and `present`.
 */
object Adapters {
    @JvmField val stringAdapter: a_2<String> = sa.c_2.a
    /**
     * Aliases such as this one read stringAdapter, which must stay declared above them; moved
     * higher, they would read it before it is set.
     */
    @JvmField val string: a_2<String> = stringAdapter
    @JvmField val STRING: a_2<String> = stringAdapter
    @JvmField val StringAdapter: a_2<String> = stringAdapter
    @JvmField val idAdapter: a_2<String> = stringAdapter
    /**
     * intAdapter, integer and nullableInt all take sa.c_2.h, while INT and valueAdapter take
     * sa.c_2.b, so the Int? names and the Int names are not interchangeable.
     */
    @JvmField val intAdapter: a_2<Int?> = sa.c_2.h
    @JvmField val integer: a_2<Int?> = sa.c_2.h
    @JvmField val INT: a_2<Int> = sa.c_2.b
    @JvmField val valueAdapter: a_2<Int> = INT
    @JvmField val doubleAdapter: a_2<Double?> = sa.c_2.g
    @JvmField val booleanAdapter: a_2<Boolean?> = sa.c_2.i
    @JvmField val boolean: a_2<Boolean> = sa.c_2.d
    @JvmField val BOOLEAN: a_2<Boolean> = boolean
    @JvmField val BooleanAdapter: a_2<Boolean> = boolean
    @JvmField val anyAdapter: a_2<Any?> = sa.c_2.j
    @JvmField val any: a_2<Any?> = sa.c_2.j
    @JvmField val nullableString: a_2<String?> = sa.c_2.f
    @JvmField val NULLABLE_STRING: a_2<String?> = nullableString
    @JvmField val nullableStringAdapter: a_2<String?> = nullableString
    @JvmField val NullableStringAdapter: a_2<String?> = nullableString
    @JvmField val optionalStringAdapter: a_2<String?> = nullableString
    @JvmField val optionalString: a_2<String?> = nullableString
    @JvmField val nullableInt: a_2<Int?> = sa.c_2.h
    @JvmField val NullableIntAdapter: a_2<Int?> = nullableInt
    @JvmField val optionalIntAdapter: a_2<Int?> = nullableInt
    @JvmField val nullableAdapter: a_2<Int?> = nullableInt
    @JvmField val nullableBoolean: a_2<Boolean?> = sa.c_2.i
    @JvmField val optionalBoolean: a_2<Boolean?> = nullableBoolean
    @JvmField val nullableAny: a_2<Any?> = sa.c_2.j
    @JvmField val NullableAnyAdapter: a_2<Any?> = nullableAny
    @JvmField val NullableDateAdapter: a_2<Any?> = nullableAny
    @JvmField val scalarAdapter: a_2<Any?> = nullableAny
    @JvmField val MAP: a_2<Any?> = nullableAny
    /**
     * Unlike the fields above, LONG comes from Apollo's own LongAdapter made nullable, then
     * wrapped.
     */
    @JvmField val LONG: a_2<Long?> = WrappedAdapter(LongAdapter.nullableOf())
    /**
     * This is built by calling list below, so it also depends on stringAdapter being set first.
     */
    @JvmField val stringList: a_2<List<String>> = list(stringAdapter)

    @JvmStatic fun <T> nullable(adapter: Adapter<T>): a_2<T?> = sa.c_2.b(adapter)
    /**
     * nonNull and enumAdapter both answer nullable(adapter), the same wrapper as the one-argument
     * nullable.
     */
    @JvmStatic fun <T> nonNull(adapter: Adapter<T>): a_2<T?> = nullable(adapter)
    @JvmStatic fun <T> enumAdapter(adapter: Adapter<T>): a_2<T?> = nullable(adapter)
    @JvmStatic fun <T> list(adapter: Adapter<T>): a_2<List<T>> = WrappedAdapter(adapter.listOf())
    @JvmStatic fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): a_2<T> = WrappedAdapter(adapter.objOf(buffered))
    /**
     * This two-argument nullable is not the wrapper above: it answers obj(adapter, buffered), as
     * do the four overloads after it, so the number of arguments decides which result a call gets.
     */
    @JvmStatic fun <T> nullable(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> adapter(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> adapt(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> adapterFor(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    @JvmStatic fun <T> withNullable(adapter: Adapter<T>, buffered: Boolean): a_2<T> = obj(adapter, buffered)
    /**
     * present and optional both answer Apollo's present adapter for Optional.Present values,
     * wrapped as list and obj are.
     */
    @JvmStatic fun <T> present(adapter: Adapter<T>): a_2<Optional.Present<T>> = WrappedAdapter(adapter.presentOf())
    @JvmStatic fun <T> optional(adapter: Adapter<T>): a_2<Optional.Present<T>> = present(adapter)
}
