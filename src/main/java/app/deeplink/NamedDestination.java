/*
 * A destination identified by a name; equality stays by identity, not name.
 */
package app.deeplink;

public final class NamedDestination extends Destination {

  public final String name;

  public NamedDestination(String name) {
    this.name = name;
  }
}
