package data.model;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public interface Resolver<T> extends sa.a_2<T> {
    void accept(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, T source);
    T resolve(JsonReader reader, CustomScalarAdapters customScalarAdapters);

    default T d(wa.d_2 reader, CustomScalarAdapters customScalarAdapters) { return resolve(reader, customScalarAdapters); }
    default void H(wa.e_2 writer, CustomScalarAdapters customScalarAdapters, T value) { accept(writer, customScalarAdapters, value); }
}
