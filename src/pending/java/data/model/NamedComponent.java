package data.model;

import json.JsonWriter;

public interface NamedComponent {
    PlaylistFragment getRoot();

    String getLabel();

    void render(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters);

    String id();

    String name();
}
