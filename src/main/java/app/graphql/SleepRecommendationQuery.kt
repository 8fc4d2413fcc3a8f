/*
 * Describes the SleepRecommendation query. Each instance holds four optional text filters and five
 * integer sizes, and serializeVariables() hands the whole instance to c_2.j0. The name, id and
 * adapter stay the same for every instance, and the document comes from one companion
 * ApiClientHolder.
 */
package app.graphql

import app.graphql.adapter.SleepRecommendationAdapter
import com.bumptech.glide.c_2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.Optional
import data.model.ResponseAdapter2
import app.graphql.operation.ApiClientHolder
import json.JsonWriter

data class SleepRecommendationQuery(
    val purpose: Optional<String?>,
    val voice: Optional<String?>,
    val type: Optional<String?>,
    val story: Optional<String?>,
    val fullWidth: Int,
    val halfWidth: Int,
    val eighthWidth: Int,
    val fullHeight: Int,
    val quarterHeight: Int,
) : NamedComponentExtended {

    override fun name(): String {
        return "SleepRecommendation"
    }
    override fun adapter(): ResponseAdapter2 = Adapters.withNullable(SleepRecommendationAdapter, false)
    override fun id(): String = "36ccb34aae3520fa6358ef38578bf5b9c28cb55d627a882958cec941fb2bc2f2"

    override fun document(): String = document.document()

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        c_2.j0(jsonWriter, customScalarAdapters, this)
    }

    companion object {
        private val document = ApiClientHolder(28, 0)
    }
}
