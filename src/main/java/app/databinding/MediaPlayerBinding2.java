/*
 * Abstract binding for a media player screen that holds twenty-two views as final fields. These
 * include the rewindIcon, playIcon, forwardIcon and nextIcon images; three
 * SilentlyCheckableToggleButton fields for download, favourite and repeat; title, heading,
 * progress and duration texts; a thumbnail, an animation and a toolbar; and containers and
 * dividers. The constructor stores each argument once and passes the root view, 0 and the
 * component to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public abstract class MediaPlayerBinding2 extends e_2 {

    public final ImageView thumbnailImage;
    public final ImageView shareIcon;
    public final ImageView iconImage;
    public final ImageView closeIcon;
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final LottieAnimationView animationView;
    public final TextView headingText;
    public final LinearLayout controlsContainer;
    public final TextView progressText;
    public final View divider;
    public final View dividerBottom;
    public final Toolbar toolbar;
    public final SilentlyCheckableToggleButton downloadToggle;
    public final SilentlyCheckableToggleButton favouriteToggle;
    public final SilentlyCheckableToggleButton repeatToggle;
    public final TextView durationText;
    public final TextView titleText;
    public final ImageView rewindIcon;
    public final ImageView playIcon;
    public final ImageView forwardIcon;
    public final ImageView nextIcon;

    /**
     * Twenty-two view arguments follow the component and the root view, in an order unrelated to
     * the field declarations. Several parameter names differ from the fields they fill, so match
     * each argument by the assignments below, not by its name.
     */
    public MediaPlayerBinding2(Object component, View view, ImageView icon, TextView title,
            View divider, LinearLayout controlsLayout, TextView duration,
            ImageView thumbnail, SilentlyCheckableToggleButton favourite, ImageView share,
            SilentlyCheckableToggleButton download, ImageView close, CardView cardView,
            ConstraintLayout debugText, LottieAnimationView animation,
            View dividerBottom, TextView progress, ImageView rewind,
            ImageView play, ImageView forward, SilentlyCheckableToggleButton setting,
            ImageView prayerContainer, TextView sticker, Toolbar toolbar) {

        super(view, 0, component);

        this.iconImage = icon;
        this.titleText = title;
        this.divider = divider;
        this.controlsContainer = controlsLayout;
        this.durationText = duration;
        this.thumbnailImage = thumbnail;
        this.favouriteToggle = favourite;
        this.shareIcon = share;
        this.downloadToggle = download;
        this.closeIcon = close;
        this.cardView = cardView;
        // The ConstraintLayout passed as debugText is the one stored in rootLayout.
        this.rootLayout = debugText;
        this.animationView = animation;
        this.dividerBottom = dividerBottom;
        this.progressText = progress;
        this.rewindIcon = rewind;
        this.playIcon = play;
        this.forwardIcon = forward;
        // The toggle passed as setting fills repeatToggle, and on the next line the ImageView
        // passed as prayerContainer fills nextIcon.
        this.repeatToggle = setting;
        this.nextIcon = prayerContainer;
        // The TextView passed as sticker is the one stored in headingText.
        this.headingText = sticker;
        this.toolbar = toolbar;
    }
}
