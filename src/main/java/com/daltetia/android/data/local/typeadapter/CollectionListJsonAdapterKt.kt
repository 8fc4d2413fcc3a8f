/*
 * Offers reified shortcuts that build List and Map parameterized types and fetch the matching
 * Moshi adapters.
 */
@file:JvmName("CollectionListJsonAdapterKt")

package com.daltetia.android.data.local.typeadapter

import com.squareup.moshi.Types
import com.squareup.moshi.Moshi as JsonMapper
import com.squareup.moshi.JsonAdapter as JsonValueAdapter
import java.lang.reflect.Type

/**
 * The element type defaults to E's erased class, so a generic element such as a nested list needs
 * its full Type passed in explicitly.
 */
inline fun <reified E> JsonMapper.listAdapter(elementType: Type = E::class.java): JsonValueAdapter<List<E>> =
    adapter<List<E>>(listType<List<E>>(elementType))

inline fun <reified E> listType(elementType: Type = E::class.java): Type =
    Types.newParameterizedType(List::class.java, elementType)

inline fun <reified K, reified V> JsonMapper.mapAdapter(
    keyType: Type = K::class.java,
    valueType: Type = V::class.java
): JsonValueAdapter<Map<K, V>> {
    return adapter(mapType<K, V>(keyType, valueType))
}

inline fun <reified K, reified V> mapType(keyType: Type = K::class.java, valueType: Type = V::class.java): Type {
    return Types.newParameterizedType(Map::class.java, keyType, valueType)
}
