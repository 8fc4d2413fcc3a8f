/*
 * A destination carrying no data; any two OfflineLibrary objects are equal and share one constant
 * hash, so code may build new ones instead of reusing INSTANCE.
 */
package app.deeplink;

public final class OfflineLibrary extends Destination {

  public static final OfflineLibrary INSTANCE = new OfflineLibrary();

  public OfflineLibrary() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OfflineLibrary)) return false;
    OfflineLibrary other = (OfflineLibrary) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return -2124120708;
  }

  @Override
  public final String toString() {
    return "OfflineLibrary";
  }
}
