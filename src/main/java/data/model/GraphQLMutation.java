/*
 * Marks an operation as a mutation, so NamedComponent's rootField picks the "Mutation" root.
 */
package data.model;

public interface GraphQLMutation extends NamedComponent, com.apollographql.apollo3.api.Mutation {
}
