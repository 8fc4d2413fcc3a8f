package app.dailys

import app.adapters.IdInputAdapter
import app.adapters.InputObjectAdapter02
import app.graphql.CreateShareLinkMutation
import app.graphql.SearchQuery
import app.input.EntityReference
import app.serialization.ShareLinkTypeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object ViewAnimations {
    /**
     * Writes the variables CreateShareLinkMutation's document declares, in its order; content only
     * when it is given (absent leaves it out, as the document lets it be omitted).
     */
    @JvmStatic
    fun writeCreateShareLinkVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateShareLinkMutation) {
        writer.name("type")
        ShareLinkTypeAdapter.toWriter(writer, customScalarAdapters, value.type)
        if (value.content is Optional.Present<*>) {
            writer.name("content")
            @Suppress("UNCHECKED_CAST")
            IdInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.content as Optional.Present<EntityReference?>)
        }
    }

    /** Writes the variables SearchQuery's document declares, in its order; the search input as an object. */
    @JvmStatic
    fun writeSearchQueryVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery) {
        writer.name("searchInput")
        InputObjectAdapter02.obj().toJson(writer, customScalarAdapters, value.searchInput)
        writer.name("collectionPageTake")
        IntAdapter.toJson(writer, customScalarAdapters, value.collectionPageTake)
        writer.name("collectionPageSkip")
        IntAdapter.toJson(writer, customScalarAdapters, value.collectionPageSkip)
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("halfWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
        writer.name("halfHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.halfHeight)
        writer.name("quarterHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.quarterHeight)
    }
}
