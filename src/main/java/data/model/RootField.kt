package data.model

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/** The root field of an operation's response, on the schema's root type [typeName] (Query or Mutation). */
fun rootField(typeName: String): CompiledField =
    CompiledField.Builder("data", ObjectType.Builder(typeName).build()).build()
