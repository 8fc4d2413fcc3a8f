/*
 * Marks a NamedComponent as a query, so rootField reports "Query".
 */
package data.model;

public interface NamedComponentExtended extends NamedComponent, com.apollographql.apollo3.api.Query {
}
