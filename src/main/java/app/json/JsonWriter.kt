package app.json

/** Apollo's JSON writer, under the name the GraphQL code imports here. */
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
