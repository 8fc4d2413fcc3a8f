/*
 * A stateless destination; equals accepts any History and hashCode returns one fixed value, so all
 * instances behave as a single value.
 */
package app.deeplink;

public final class History extends Destination {

  public static final History INSTANCE = new History();

  public History() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof History)) return false;
    History other = (History) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return -711663376;
  }

  @Override
  public final String toString() {
    return "History";
  }
}
