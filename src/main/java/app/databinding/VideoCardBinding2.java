/*
 * Holds the views of a video card: a VideoView with thumbnail, overlay and play button, title,
 * subtitle, author, duration and time texts, and a nested ButtonFrameBinding. Three further fields
 * name views for splash and landing use, two of them by pointing at views already held. Every
 * field is final and set in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class VideoCardBinding2 extends e_2 {

    public final TextView authorText;

    /**
     * A nested binding, not a plain view, taken from the videoHolder argument.
     */
    public final ButtonFrameBinding videoHolder;

    public final Button playButton;

    public final TextView durationText;

    public final ImageView icon;

    public final ConstraintLayout container;

    public final View overlay;

    public final TextView titleText;

    public final ImageView thumbnail;

    public final View divider;

    public final TextView subtitleText;

    public final TextView timeText;

    public final VideoView videoView;

    /** The splash's dev title: a tap skips the splash timer. */
    public final TextView skipButton;

    /** The landing title (the heading slot, subtitleText). */
    public final TextView landingTitleText;

    /** The landing description (the description slot, titleText). */
    public final TextView landingDescText;

    /**
     * skipButton is the last of sixteen arguments; each of the others maps one to one onto its
     * same-named field.
     */
    public VideoCardBinding2(Object bindingComponent, View root, ButtonFrameBinding videoHolder, ConstraintLayout container, View overlay, TextView titleText, TextView subtitleText, TextView authorText, TextView durationText, TextView timeText, ImageView thumbnail, View divider, Button playButton, ImageView icon, VideoView videoView, TextView skipButton) {
        super(root, 1, bindingComponent);
        this.videoHolder = videoHolder;
        this.container = container;
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.durationText = durationText;
        this.timeText = timeText;
        this.thumbnail = thumbnail;
        this.divider = divider;
        this.playButton = playButton;
        this.icon = icon;
        this.videoView = videoView;
        this.skipButton = skipButton;
        // These reuse the subtitleText and titleText objects, so text set through either name
        // lands in one TextView, and since all four fields are final the pairs can never diverge.
        this.landingTitleText = subtitleText;
        this.landingDescText = titleText;
    }
}
