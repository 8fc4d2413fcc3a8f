/*
 * Converts lists of MCCollection and MCBaseResult values to and from JSON strings, in the
 * annotated-method form Moshi uses for custom adapters. The init block builds one private Moshi
 * instance with three parts: a date adapter, a polymorphic adapter for MCBaseResult keyed on the
 * "__typename" field, and reflective Kotlin support added last. Every method then asks that
 * instance for its adapter. Reads turn a null string into an empty list, while writes use either
 * the list adapter or a per-subtype adapter.
 */
package com.daltetia.android.data.local.typeadapter

import com.squareup.moshi.Types
import com.daltetia.android.domain.usecase.common.MCBaseResult
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCCourseSession
import com.daltetia.android.domain.usecase.common.MCEmptyResult
import com.daltetia.android.domain.usecase.common.MCFeature
import com.daltetia.android.domain.usecase.common.MCPoster
import com.daltetia.android.domain.usecase.common.MCProducer
import com.daltetia.android.domain.usecase.common.MCQuickLink
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCTopic
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi as JsonMapper
import com.squareup.moshi.FromJson as ReadsJson
import com.squareup.moshi.ToJson as WritesJson
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class CollectionListJsonAdapter {
    /**
     * Built once in init and shared by every method below.
     */
    private val moshi: JsonMapper
    private val collectionListType: ParameterizedType
    private val resultListType: ParameterizedType

    init {
        // DateJsonAdapter lets Date fields inside the models be read and written as strings.
        val builder = JsonMapper.Builder()
            .add(DateJsonAdapter())
        // When reading an MCBaseResult, the "__typename" value picks the subtype class. When
        // writing one through this adapter, the label is taken from the value's class. Moshi
        // throws for any label or class not listed here.
        builder.add(
            PolymorphicJsonAdapterFactory.of(MCBaseResult::class.java, "__typename")
                .withSubtype(MCBundle::class.java, "MCBundle")
                .withSubtype(MCQuickLink::class.java, "MCQuickLink")
                .withSubtype(MCFeature::class.java, "MCFeature")
                .withSubtype(MCProducer::class.java, "MCProducer")
                .withSubtype(MCPoster::class.java, "MCPoster")
                .withSubtype(MCSingle::class.java, "MCSingle")
                .withSubtype(MCCourseSession::class.java, "MCCourseSession")
                .withSubtype(MCCourse::class.java, "MCCourse")
                .withSubtype(MCTopic::class.java, "MCTopic")
                .withSubtype(MCEmptyResult::class.java, "MCEmptyResult")
        )
        // Added last so the explicitly registered adapters above are tried before reflection.
        builder.addLast(KotlinJsonAdapterFactory())
        moshi = builder.build()
        collectionListType = Types.newParameterizedType(List::class.java, MCCollection::class.java)
        resultListType = Types.newParameterizedType(List::class.java, MCBaseResult::class.java)
    }

    @ReadsJson
    fun fromJson(list: String?): List<MCCollection> {
        // A null argument, and a JSON null literal that makes fromJson return null, both end as an
        // empty list; malformed JSON still throws.
        return (if (list != null) {
            moshi.adapter<List<MCCollection>>(collectionListType).fromJson(list)
        } else null) ?: emptyList()
    }

    @ReadsJson
    fun fromJsonBaseResultList(list: String?): List<MCBaseResult> {
        return (if (list != null) {
            moshi.adapter<List<MCBaseResult>>(resultListType).fromJson(list)
        } else null) ?: emptyList()
    }

    @WritesJson
    fun toJson(list: List<MCCollection>): String {
        return moshi.adapter<List<MCCollection>>(collectionListType).toJson(list)
    }

    @WritesJson
    fun toJsonBaseResult(result: MCBaseResult): String {
        // Each branch serializes with the concrete class's adapter, whose output carries no
        // "__typename" label; only the else branch goes through the polymorphic adapter.
        return when (result) {
            is MCBundle -> moshi.adapter(MCBundle::class.java).toJson(result)
            is MCCourse -> moshi.adapter(MCCourse::class.java).toJson(result)
            is MCCourseSession -> moshi.adapter(MCCourseSession::class.java).toJson(result)
            is MCFeature -> moshi.adapter(MCFeature::class.java).toJson(result)
            is MCProducer -> moshi.adapter(MCProducer::class.java).toJson(result)
            is MCPoster -> moshi.adapter(MCPoster::class.java).toJson(result)
            is MCQuickLink -> moshi.adapter(MCQuickLink::class.java).toJson(result)
            is MCSingle -> moshi.adapter(MCSingle::class.java).toJson(result)
            is MCTopic -> moshi.adapter(MCTopic::class.java).toJson(result)
            is MCEmptyResult -> moshi.adapter(MCEmptyResult::class.java).toJson(result)
            else -> moshi.adapter(MCBaseResult::class.java).toJson(result)
        }
    }

    @WritesJson
    fun toJsonBaseResultList(list: List<@JvmSuppressWildcards MCBaseResult>): String {
        return moshi.adapter<List<MCBaseResult>>(resultListType).toJson(list)
    }
}
