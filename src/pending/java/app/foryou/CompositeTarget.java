/*
 * Merges theme, billing, dialog, player, date and loading contracts into one target type for a
 * single implementer.
 */
package app.foryou;

import app.collection.viewmodel.ThemeSource;
import app.sharing.BillingView;
import app.sharing.DialogView;
import app.sharing.Dated;
import app.sharing.Loadable;
import app.sharing.PlayerView3;

public interface CompositeTarget extends ThemeSource, BillingView, DialogView, PlayerView3, Dated, Loadable {
}
