/*
 * Maps the library's Operation methods onto alternate names. adapter, document and
 * serializeVariables delegate to getRoot, getLabel and render, and those delegate straight back.
 * An implementer must override one method of each pair, or the call recurses until the stack
 * overflows.
 */
package data.model;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.api.json.JsonWriter;

public interface NamedComponent extends Operation {
    default sa.a_2<?> getRoot() { return (sa.a_2<?>) adapter(); }

    default String getLabel() { return document(); }

    default void render(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) { serializeVariables(jsonWriter, customScalarAdapters); }

    String id();

    String name();

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override default Adapter adapter() { return getRoot(); }

    @Override default String document() { return getLabel(); }

    @Override default void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters) { render(jsonWriter, customScalarAdapters); }

    /**
     * The instanceof check picks the root name: a mutation implementer gets "Mutation", while
     * every other implementer, queries included, gets "Query".
     */
    @Override default CompiledField rootField() { return RootFieldKt.rootField(this instanceof com.apollographql.apollo3.api.Mutation ? "Mutation" : "Query"); }
}
