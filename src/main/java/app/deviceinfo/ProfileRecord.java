package app.deviceinfo;

import app.model.DeviceProperties;

/**
 * Plain mutable holder; every field is null until something assigns it.
 */
public final class ProfileRecord implements DeviceProperties {
  public String title;
  public String subtitle;
  public String description;
  public String imageUrl;
  public String link;
}
