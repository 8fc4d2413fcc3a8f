/*
 * A stateless destination; with no equals override, distinct instances are unequal.
 */
package app.deeplink;

public final class Home extends Destination {

  public static final Home INSTANCE = new Home();

  public Home() {}
}
