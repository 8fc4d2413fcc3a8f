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
import app.sharing.Refreshable;
import app.sharing.PlayerRatingPrompt;
import app.events3.Listener;
import app.navigation.Navigator;

/**
 * Combines every view role the full player uses; it matches PlaylistPlayerCallbacks plus
 * Refreshable.
 */
public interface FullPlayerCallbacks extends DialogView, Loadable, PlayerEndView, PlayerView3, PlayerRatingView, PlayerLoadingView, Dated, PlayerControlsView, Playable, Refreshable, PlayerRatingPrompt, Navigator, Listener {

    /** The media played to its end (before the end of playback is reported to analytics). */
    void onPlaybackCompleted();
}
