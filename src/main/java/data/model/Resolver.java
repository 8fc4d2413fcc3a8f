package data.model;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public interface Resolver<T> extends sa.a_2<T> {
    /** Writes [source]; an adapter that names this {@code toWriter} instead gets it from there. */
    default void accept(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, T source) { toWriter(jsonWriter, customScalarAdapters, source); }

    /** Reads one value; an adapter that names this {@code fromReader} instead gets it from there. */
    default T resolve(JsonReader reader, CustomScalarAdapters customScalarAdapters) { return fromReader(reader, customScalarAdapters); }

    default T d(wa.d_2 reader, CustomScalarAdapters customScalarAdapters) { return resolve(reader, customScalarAdapters); }
    default void H(wa.e_2 writer, CustomScalarAdapters customScalarAdapters, T value) { accept(writer, customScalarAdapters, value); }
}
