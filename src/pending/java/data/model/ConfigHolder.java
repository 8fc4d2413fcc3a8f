/*
 * Collects entries in insertion order plus an Envelope of settings, which starts as a freshly
 * built SettingsBuilder result, and hands both to a new CustomScalarAdapters on each build.
 */
package data.model;

import java.util.LinkedHashMap;

import wire.Envelope;

public final class ConfigHolder {
    public final LinkedHashMap entries;
    public Envelope settings;

    public ConfigHolder() {
        this.entries = new LinkedHashMap();
        this.settings = new SettingsBuilder().build();
    }

    public final CustomScalarAdapters build() {
        return new CustomScalarAdapters(this.entries, this.settings);
    }
}
