/*
 * A stateless destination whose equals accepts any Support and whose hash is fixed, so a fresh
 * instance matches INSTANCE in sets and maps.
 */
package app.deeplink;

public final class Support extends Destination {

  public static final Support INSTANCE = new Support();

  public Support() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Support)) return false;
    Support other = (Support) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return 801602603;
  }

  @Override
  public final String toString() {
    return "Support";
  }
}
