/*
 * ViewPager2 page callback that passes paging events to the playlist fragment's view model. When a
 * scroll starts, the controls are shown. When a page is selected, the variant at that position is
 * selected, and a log line records the position together with the peek value given at
 * construction.
 */
package player;

import androidx.viewpager2.widget.ViewPager2;
import logging.Logger2;

public final class PlaylistPageListener extends ViewPager2.OnPageChangeCallback {
    public final MediaPlaylistPlayerFragment scrollCallback;
    public final int peek;

    public PlaylistPageListener(MediaPlaylistPlayerFragment playlistFragment, int peek) {
        this.scrollCallback = playlistFragment;
        this.peek = peek;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // ViewPager2 reports state 0 as idle, so the controls are shown when dragging or settling
        // begins, not when the pager comes to rest.
        if (state != 0) {
            ((MediaPlayerViewModel) this.scrollCallback.getViewModel()).showControls(true, false, false);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Logger2 logger = this.scrollCallback.getLogger();
        logger.log("MediaPlaylistPlayerFragment", "onPageSelected - " + position + "; peek: " + this.peek);
        ((MediaPlayerViewModel) this.scrollCallback.getViewModel()).selectVariant(position);
    }
}
