package data.model;

import json.JsonReader;
import json.JsonWriter;

public interface Resolver {
    void accept(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object source);
    Object resolve(JsonReader reader, CustomScalarAdapters customScalarAdapters);
}
