/*
 * Holds the views of a media player panel: cover image, title, play toggle, previous and next
 * icons, time and duration texts, left and right texts, a progress bar, a close button and two
 * nested bindings. The constructor assigns each of its seventeen view arguments to a final field,
 * so the panel's parts cannot be replaced after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public abstract class PlayerControlsBinding3 extends e_2 {

    public final TextView rightText;

    public final ImageView coverImage;

    public final ProgressBar progressBar;

    /**
     * Nested binding filled from the constructor's progress argument.
     */
    public final AbstractSwitchRowBinding progressHolder;

    public final SilentlyCheckableToggleButton playToggle;

    public final TextView titleText;

    public final ConstraintLayout playerContainer;

    public final Button closeButton;

    /**
     * Nested binding filled from the card argument; its own button, texts and divider are reached
     * through this field.
     */
    public final ButtonCardLayoutBinding cardBinding;

    public final TextView timeText;

    public final ImageView previousIcon;

    public final View bottomDivider;

    public final ImageView nextIcon;

    public final View topDivider;

    public final ConstraintLayout controlsContainer;

    public final TextView durationText;

    public final TextView leftText;

    /**
     * The argument list holds same-typed pairs such as controlsContainer and playerContainer,
     * topDivider and bottomDivider, or leftText and rightText, so a swap at a call site compiles
     * and binds the wrong view.
     */
    public PlayerControlsBinding3(Object bindingComponent, View root, ConstraintLayout controlsContainer, ImageView previousIcon, ImageView nextIcon, TextView timeText, View topDivider, View bottomDivider, AbstractSwitchRowBinding progress, TextView durationText, ConstraintLayout playerContainer, SilentlyCheckableToggleButton playToggle, ImageView coverImage, ProgressBar progressBar, TextView titleText, ButtonCardLayoutBinding card, Button closeButton, TextView leftText, TextView rightText) {
        super(root, 2, bindingComponent);
        this.controlsContainer = controlsContainer;
        this.previousIcon = previousIcon;
        this.nextIcon = nextIcon;
        this.timeText = timeText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.progressHolder = progress;
        this.durationText = durationText;
        this.playerContainer = playerContainer;
        this.playToggle = playToggle;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.cardBinding = card;
        this.closeButton = closeButton;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
