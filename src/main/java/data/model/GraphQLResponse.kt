package data.model

/** Apollo's ApolloResponse, under the name the response mappers use. */
typealias GraphQLResponse<D> = com.apollographql.apollo3.api.ApolloResponse<D>
