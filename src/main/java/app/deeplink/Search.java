package app.deeplink;

/**
 * The search screen with the link's query typed in (null: none); no equals override, so separate instances are unequal.
 */
public final class Search extends Destination {

  public final String query;

  public Search(String query) {
    this.query = query;
  }
}
