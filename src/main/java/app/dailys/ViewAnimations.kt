package app.dailys

import android.view.View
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
import io.sentry.util.IntegrationUtils

/**
 * Writes operation variables (the GraphQL variables object) for the operations that hand it the work;
 * the player screens also fade their controls and cards in and out through it.
 */
object ViewAnimations {
    /**
     * Animates [view]'s alpha from [startAlpha] to [endAlpha], then runs [task]. A view the task
     * hides gets its full alpha back, so showing it again later shows it.
     */
    @JvmStatic
    fun fadeAlpha(view: View, startAlpha: Float, endAlpha: Float, task: (() -> Unit)?) {
        view.animate().cancel()
        view.alpha = startAlpha
        view.animate().alpha(endAlpha).withEndAction {
            task?.invoke()
            if (view.visibility != View.VISIBLE) view.alpha = 1f
        }.start()
    }

    /** Names [integration] (without its "Integration" suffix) among the SDK's integrations Sentry reports. */
    @JvmStatic
    fun registerIntegration(integration: Class<*>) {
        IntegrationUtils.addIntegrationToSdkVersion(integration.simpleName.removeSuffix("Integration"))
    }

    /** Shows [view] from transparent to opaque, then runs [onActionFinish]. */
    @JvmStatic
    fun fadeIn(view: View, onActionFinish: (() -> Unit)?) {
        view.visibility = View.VISIBLE
        fadeAlpha(view, 0f, 1f, onActionFinish)
    }

    /** Fades [view] from its current alpha to transparent, then runs [onActionFinish]. */
    @JvmStatic
    fun fadeOut(view: View, onActionFinish: (() -> Unit)?) {
        fadeAlpha(view, view.alpha, 0f, onActionFinish)
    }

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
