package data.model

/** Apollo's Error, under the name the response mappers use. */
typealias GraphQLError = com.apollographql.apollo3.api.Error
