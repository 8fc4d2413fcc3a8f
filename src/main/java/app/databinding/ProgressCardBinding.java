/*
 * Holds fixed references to a card layout's three text views, four image views, card container,
 * separator, button container and progress bar. Each is set once by the constructor and stored
 * only in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class ProgressCardBinding extends f4.e_2 {
    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView image;

    public final ImageView shareIcon;

    public final ImageView joinIcon;

    public final ImageView quitIcon;

    public final CardView cardContainer;

    public final View curvedSeparator;

    public final View buttonContainer;

    public final ProgressBar progressBar;

    public final TextView descriptionText;

    /**
     * Eleven view arguments follow root and component, in the same order as the fields. Swapping
     * two arguments of the same type, such as the icons, would still compile.
     */
    public ProgressCardBinding(Object _component, View root,
        final TextView titleText, final TextView subtitleText, final ImageView coverImage,
        final ImageView shareIcon, final ImageView joinIcon, final ImageView quitIcon,
        final CardView cardContainer, final View curvedSeparator, final View buttonContainer,
        final ProgressBar progressBar, final TextView descriptionText) {
      super(root, 0, _component);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      // The coverImage parameter is stored in the field named image.
      this.image = coverImage;
      this.shareIcon = shareIcon;
      this.joinIcon = joinIcon;
      this.quitIcon = quitIcon;
      this.cardContainer = cardContainer;
      this.curvedSeparator = curvedSeparator;
      this.buttonContainer = buttonContainer;
      this.progressBar = progressBar;
      this.descriptionText = descriptionText;
    }

}
