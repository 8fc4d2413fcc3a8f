/*
 * Holds the views of a card showing a title, subtitle, count, icon, progress bar and circular
 * images, plus a nested TextBinding for the card area. The constructor copies each argument into a
 * final field, so the set of views is fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.imageview.MultipleCircularImagesLayout;

import f4.e_2;

public abstract class CircularImagesCardBinding extends e_2 {

    public final TextView titleText;

    public final ImageView firstImage;

    public final TextView subtitleText;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final CardView imageCard;

    /**
     * A nested binding rather than a plain view, filled from the constructor's textBinding
     * argument.
     */
    public final TextBinding cardBinding;

    public final View divider;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final MultipleCircularImagesLayout circularImages;

    public final TextView countText;

    public final ConstraintLayout container;

    /**
     * Several parameters share a type, four ImageViews and three TextViews, so a call that swaps
     * two of them still compiles but binds the wrong view; the order runs titleText, firstImage,
     * subtitleText, secondImage, thirdImage and on.
     */
    public CircularImagesCardBinding(Object bindingComponent, View root, TextView titleText, ImageView firstImage, TextView subtitleText, ImageView secondImage, ImageView thirdImage, CardView imageCard, TextBinding textBinding, View divider, ImageView icon, ProgressBar progressBar, MultipleCircularImagesLayout circularImages, TextView countText, ConstraintLayout container) {
        super(root, 1, bindingComponent);
        this.titleText = titleText;
        this.firstImage = firstImage;
        this.subtitleText = subtitleText;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.imageCard = imageCard;
        this.cardBinding = textBinding;
        this.divider = divider;
        this.icon = icon;
        this.progressBar = progressBar;
        this.circularImages = circularImages;
        this.countText = countText;
        this.container = container;
    }
}
