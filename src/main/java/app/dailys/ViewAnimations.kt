package app.dailys

import app.adapters.IdInputAdapter
import app.graphql.CreateShareLinkMutation
import app.input.EntityReference
import app.serialization.ShareLinkTypeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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
}
