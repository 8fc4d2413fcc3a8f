package player;

import app.log.Logger2;
import app.logging.Logger;
import viewpager.accessibility.PageChangeCallback;

public final class PlaylistPageListener extends PageChangeCallback {
    public final PlaylistFragment scrollCallback;
    public final int peek;

    public PlaylistPageListener(PlaylistFragment playlistFragment, int peek) {
        this.scrollCallback = playlistFragment;
        this.peek = peek;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Only state 0 is ignored; every other scroll state is forwarded to the view model.
        if (state != 0) {
            MediaPlayerViewModel.onVideoViewTapped$default((MediaPlayerViewModel) this.scrollCallback.getViewModel(), false, true, 3);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // peek is only logged; the selected position goes straight to selectVariant.
        Logger2 logger = this.scrollCallback.getLogger();
        ((Logger) logger).log("MediaPlaylistPlayerFragment", "onPageSelected - " + position + "; peek: " + this.peek);
        ((MediaPlayerViewModel) this.scrollCallback.getViewModel()).selectVariant(position);
    }
}
