/*
 * Abstract binding for a video player layout that holds the player view, a thumbnail, two
 * containers, text views and an action row. It also holds two nested bindings, one for a main feed
 * and one for a lesson card. The constructor passes 2 as the count argument and stores every
 * argument unchanged in its matching final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

public abstract class VideoPlayerBinding extends f4.e_2 {
    public final View dividerView;
    public final ImageView thumbnailImage;
    public final FrameLayout playerContainer;
    public final TextView titleText;
    public final MainFeedBinding mainFeedBinding;
    public final LessonCardBinding lessonCardBinding;
    public final PlayerView playerView;
    public final LinearLayout actionRow;
    public final TextView subtitleText;
    public final TextView captionText;
    public final FrameLayout overlayContainer;

    /**
     * playerContainer and overlayContainer are both FrameLayouts, and titleText, subtitleText and
     * captionText are all TextViews, so swapped arguments compile without error.
     */
    public VideoPlayerBinding(Object obj, View view, View dividerView, ImageView thumbnailImage, FrameLayout playerContainer, TextView titleText, MainFeedBinding mainFeedBinding, LessonCardBinding lessonCardBinding, PlayerView playerView, LinearLayout actionRow, TextView subtitleText, TextView captionText, FrameLayout overlayContainer) {
        super(view, 2, obj);
        this.dividerView = dividerView;
        this.thumbnailImage = thumbnailImage;
        this.playerContainer = playerContainer;
        this.titleText = titleText;
        this.mainFeedBinding = mainFeedBinding;
        this.lessonCardBinding = lessonCardBinding;
        this.playerView = playerView;
        this.actionRow = actionRow;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.overlayContainer = overlayContainer;
    }
}
