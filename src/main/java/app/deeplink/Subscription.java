/*
 * A field-less destination: equals holds for any Subscription, the hash is one constant and
 * toString returns "Subscription", so instances differ only by identity.
 */
package app.deeplink;

public final class Subscription extends Destination {

  public static final Subscription INSTANCE = new Subscription();

  public Subscription() {}

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Subscription)) return false;
    Subscription other = (Subscription) o;
    return true;
  }

  @Override
  public final int hashCode() {
    return -323176895;
  }

  @Override
  public final String toString() {
    return "Subscription";
  }
}
