package app.deeplink;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NavState {

  public final DeepLinkScreen route;

  public List<String> stack;

  public Map<String, String> params;

  public boolean active;

  /**
   * Other mask bits are ignored; for example mask 6 leaves both stack and params null.
   */
  public NavState(DeepLinkScreen route, List<String> stack, LinkedHashMap<String, String> params, int mask) {
    this.route = route;
    // Bits 2 and 4 of the mask drop the given stack and params.
    this.stack = (mask & 2) != 0 ? null : stack;
    this.params = (mask & 4) != 0 ? null : params;
    this.active = false;
  }

  /** The screen the link opens ({@link #route}), under the name the single's fetch observer reads. */
  public DeepLinkScreen getType() {
    return route;
  }
}
