package app.model;

/**
 * A record of facts about this install and device (version, package, device id and model), as
 * {@code app.deviceinfo.ProfileRecord} holds them. It declares no members of its own.
 */
public interface DeviceProperties {
}
