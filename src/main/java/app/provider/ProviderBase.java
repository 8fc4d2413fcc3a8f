/*
 * Merges billing, dialog and loading contracts into one provider base type.
 */
package app.provider;

import app.sharing.BillingView;
import app.sharing.DialogView;
import app.sharing.Loadable;

public interface ProviderBase extends BillingView, DialogView, Loadable {
}
