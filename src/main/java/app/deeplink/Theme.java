/*
 * A destination with no state: equals is true for every Theme, hashCode is constant, and toString
 * prints the class name.
 */
package app.deeplink;

public final class Theme extends Destination {

  public static final Theme INSTANCE = new Theme();

  public Theme() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Theme)) return false;
    Theme other = (Theme) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1534318885;
  }

  @Override
  public final String toString() {
    return "Theme";
  }
}
