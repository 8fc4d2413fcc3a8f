package data.model;

/** A GraphQL query the app sends, as {@link GraphQLMutation} is a mutation. */
public interface GraphQLQuery extends NamedComponent, com.apollographql.apollo3.api.Query {
}
