/*
 * A stateless destination whose instances all compare equal, so the shared INSTANCE and a newly
 * built HelpCenter are interchangeable as keys or in comparisons.
 */
package app.deeplink;

public final class HelpCenter extends Destination {

  public static final HelpCenter INSTANCE = new HelpCenter();

  public HelpCenter() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HelpCenter)) return false;
    HelpCenter other = (HelpCenter) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1888069914;
  }

  @Override
  public final String toString() {
    return "HelpCenter";
  }
}
