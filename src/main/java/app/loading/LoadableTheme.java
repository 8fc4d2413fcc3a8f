package app.loading;

import app.contract.Loadable;

/**
 * The Loadable view theme. It has no dark variant, so ViewThemeFactory builds the same one for
 * every theme.
 */
public final class LoadableTheme implements Loadable {
}
