package app.deeplink;

/**
 * The five tabs and the rate-app step keep identity equality, so each constant matches only itself.
 */
public final class MainTab extends Destination {

  public static final MainTab HOME = new MainTab();

  public static final MainTab SEARCH = new MainTab();

  public static final MainTab LIBRARY = new MainTab();

  public static final MainTab PLAYER = new MainTab();

  public static final MainTab PROFILE = new MainTab();

  /** The step that asks the user to rate the app. */
  public static final MainTab RATE_APP = new MainTab();
}
