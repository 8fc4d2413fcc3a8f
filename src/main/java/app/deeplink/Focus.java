/*
 * A destination with no state: every Focus equals every other, hashes to the same fixed value, and
 * prints as "Focus".
 */
package app.deeplink;

public final class Focus extends Destination {

  public static final Focus INSTANCE = new Focus();

  public Focus() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Focus)) return false;
    Focus other = (Focus) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1521596468;
  }

  @Override
  public final String toString() {
    return "Focus";
  }
}
