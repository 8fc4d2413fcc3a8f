/*
 * A destination with no fields whose equals is true for any ManageSubscription, matching a
 * constant hashCode; toString gives the class name, so every instance looks and compares the same.
 */
package app.deeplink;

public final class ManageSubscription extends Destination {

  public static final ManageSubscription INSTANCE = new ManageSubscription();

  public ManageSubscription() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ManageSubscription)) return false;
    ManageSubscription other = (ManageSubscription) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return -618181306;
  }

  @Override
  public final String toString() {
    return "ManageSubscription";
  }
}
