package json

/** Apollo's JSON reader, under the name the GraphQL code imports here. */
typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
