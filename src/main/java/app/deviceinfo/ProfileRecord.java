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
  /** The figures an option's details list (the question sheet's option stats). */
  public java.util.List<app.onboarding2.OptionStat> items;
}
