/*
 * Describes one CreateShareLink mutation by its link type and an optional content reference. The
 * document comes from the shared companion operationInfo, and
 * ViewAnimations.writeCreateShareLinkVariables writes the variables. The response adapter wraps
 * CreateShareMutationAdapter. Equality and hashing use only type and content, so two requests with
 * the same inputs compare equal.
 */
package app.graphql

import app.graphql.operation.ApiClientHolder
import app.dailys.ViewAnimations
import app.graphql.adapter.CreateShareMutationAdapter
import app.input.EntityReference
import app.input.ShareLinkType
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.Optional
import data.model.ResponseAdapter2

class CreateShareLinkMutation(
    val type: ShareLinkType,
    val content: Optional<EntityReference?>,
) : GraphQLMutation {
    companion object {
        /**
         * Built once in the companion and shared by every instance.
         */
        val operationInfo = ApiClientHolder(19, 0)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(CreateShareMutationAdapter, false)

    override fun document(): String = operationInfo.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ViewAnimations.writeCreateShareLinkVariables(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateShareLinkMutation) return false

        if (type != other.type) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // content counts as its whole Optional wrapper, so a type hash of 4 and a content hash of
        // 9 give 4*31+9 = 133.
        result = 31 * result + content.hashCode()
        return result
    }

    override fun id(): String = "35614e73aa32ea37b6fd6773688c8497daf7e53e1529704b224eb2b19f46468b"

    override fun name(): String = "CreateShareLink"

    override fun toString(): String {
        return "CreateShareLinkMutation(type=$type, content=$content)"
    }
}
