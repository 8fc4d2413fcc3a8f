/*
 * Gathers the views of a lesson card layout into public final fields so callers reach them without
 * further lookups. Fifteen views arrive through the constructor, while two more are found by id on
 * the root view, so layouts lacking those ids still bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public abstract class LessonCardBinding extends e_2 {
    public final CardView cardView;
    public final ImageView checkImage;
    public final ImageView coverImage;
    public final TextView durationText;
    public final TextView footerText;
    public final SilentlyCheckableToggleButton favoriteToggle;
    public final ImageView iconImage;
    public final ImageView overlayImage;
    public final ImageView plusImage;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final Button playButton;
    public final Button shareButton;
    public final TextView subtitleText;
    public final TextView titleText;
    /** The toolbar's download icon (MediaPlayerFragment: its tap shows or hides the download tooltip). */
    public final ImageView downloadButton;
    /** The end screen's top controls (PlayerControlVisibilityAction hides them once the end screen has faded in). */
    public final View topControls;

    /**
     * Arguments are positional and several share a type, such as the five image views and four
     * text views, so swapping two still compiles but wires the wrong view to a field.
     */
    public LessonCardBinding(Object object, View view, ImageView coverImageView, TextView titleTextView, SilentlyCheckableToggleButton favoriteToggleButton, Button shareButton, ImageView iconImageView, CardView cardView, ConstraintLayout rootLayout, View dividerView, TextView subtitleTextView, TextView durationTextView, Button playButton, ImageView overlayImageView, ImageView plusImageView, ImageView checkImageView, TextView footerTextView) {
        super(view, 0, object);
        this.coverImage = coverImageView;
        this.titleText = titleTextView;
        this.favoriteToggle = favoriteToggleButton;
        this.shareButton = shareButton;
        this.iconImage = iconImageView;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.subtitleText = subtitleTextView;
        this.durationText = durationTextView;
        this.playButton = playButton;
        this.overlayImage = overlayImageView;
        this.plusImage = plusImageView;
        this.checkImage = checkImageView;
        this.footerText = footerTextView;
        // findViewById returns null when the layout has no view with that id, so both of these
        // fields can be null and must be checked before use.
        this.downloadButton = view.findViewById(R.id.download_button);
        this.topControls = view.findViewById(R.id.top_controls);
    }
}
