package player;

import app.sharing.DialogView;
import app.sharing.Loadable;
import app.sharing.PlayerEndView;
import app.sharing.PlayerView3;
import app.sharing.PlayerRatingView;
import app.sharing.PlayerLoadingView;
import app.sharing.Dated;
import app.sharing.PlayerControlsView;
import app.sharing.Playable;
import app.sharing.PlayerRatingPrompt;
import app.events3.Listener;
import app.navigation.Navigator;
import app.splash.ContentDelegate;

/**
 * The same view roles as FullPlayerCallbacks except Refreshable; a role added here does not reach
 * that type.
 */
public interface PlaylistPlayerCallbacks extends DialogView, Loadable, PlayerEndView, PlayerView3, PlayerRatingView, PlayerLoadingView, Dated, PlayerControlsView, Playable, PlayerRatingPrompt, Navigator, Listener {

    /** The media played to its end (before the end of playback is reported to analytics). */
    void onPlaybackCompleted();

    /** The player's timer icon: the sleep timer sheet opens for the listener's player. */
    void onPlayerEvent(ContentDelegate listener);
}
