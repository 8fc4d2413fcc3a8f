/*
 * Combines fourteen interfaces, among them billing, dialog, player and rating views, into one type
 * that declares no members of its own, so a single implementation can be passed wherever any of
 * them is expected.
 */
package app.api;

import app.events3.Listener;
import app.sharing.BillingView;
import app.sharing.Dated;
import app.sharing.DialogView;
import app.sharing.Described;
import app.sharing.Loadable;
import app.sharing.PlayerControlsView;
import app.sharing.PlayerEndView;
import app.sharing.PlayerLoadingView;
import app.sharing.PlayerRatingPrompt;
import app.sharing.PlayerRatingView;
import app.sharing.PlayerView3;
import app.sharing.ViewTheme;
import app.state.ViewState;

public interface AppApi extends BillingView, DialogView, Loadable, Described, PlayerEndView, PlayerView3, PlayerRatingView, PlayerLoadingView, Dated, PlayerControlsView, ViewTheme, ViewState, PlayerRatingPrompt, Listener {
}
