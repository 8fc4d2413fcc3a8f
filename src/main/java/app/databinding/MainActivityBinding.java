/*
 * Abstract binding for the main activity layout that holds plain views next to five fields typed
 * as other bindings. The constructor stores each argument in a final field and then gives the
 * divider view a second name, dimOverlay. Nothing here changes a field after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.uicomponent.bottomnavigation.MCBottomNavigationView;

public abstract class MainActivityBinding extends f4.e_2 {
    public final ButtonFrameBinding buttonFrame;
    public final ConstraintLayout rootLayout;
    public final AnimatedItemBinding animatedItem;
    public final TextView titleText;
    public final ImageTextBinding imageText;
    public final ItemBottomSheetBaseBinding bottomSheet;
    public final FrameLayout contentContainer;
    public final ConstraintImageBaseBinding imageBase;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView footerText;
    public final MCBottomNavigationView bottomNavigation;
    public final TextView hintText;
    public final View divider;
    public final LottieAnimationView lottieView;
    public final Button actionButton;
    public final ImageView iconImage;
    public final ConstraintLayout overlayLayout;
    public final ImageView badgeImage;
    public final VideoView videoView;
    // The dim overlay the home screen shows behind its sheets: the same view as divider.
    public final View dimOverlay;

    /**
     * Several parameter names differ from their fields: animatedItemBinding goes to animatedItem,
     * bottomSheetBinding to bottomSheet and imageBaseBinding to imageBase. Many neighbouring
     * parameters also share a type, so the arguments must stay in this exact order.
     */
    public MainActivityBinding(Object obj, View view, ButtonFrameBinding buttonFrame, ConstraintLayout rootLayout, AnimatedItemBinding animatedItemBinding, TextView titleText, ImageTextBinding imageTextBinding, ItemBottomSheetBaseBinding bottomSheetBinding, FrameLayout contentContainer, ConstraintImageBaseBinding imageBaseBinding, TextView subtitleText, TextView captionText, TextView footerText, MCBottomNavigationView bottomNavigation, TextView hintText, View divider, LottieAnimationView lottieView, Button actionButton, ImageView iconImage, ConstraintLayout overlayLayout, ImageView badgeImage, VideoView videoView) {
        // Passes 5 in the count position, where LoginFormBinding, MultiSelectBinding and
        // RecyclerBinding pass 0.
        super(view, 5, obj);
        this.buttonFrame = buttonFrame;
        this.rootLayout = rootLayout;
        this.animatedItem = animatedItemBinding;
        this.titleText = titleText;
        this.imageText = imageTextBinding;
        this.bottomSheet = bottomSheetBinding;
        this.contentContainer = contentContainer;
        this.imageBase = imageBaseBinding;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.bottomNavigation = bottomNavigation;
        this.hintText = hintText;
        this.divider = divider;
        this.lottieView = lottieView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.overlayLayout = overlayLayout;
        this.badgeImage = badgeImage;
        this.videoView = videoView;
        // Assigned from the divider parameter, so it is the same object as divider and is null
        // whenever divider is null.
        this.dimOverlay = divider;
    }
}
