/*
 * Holds the views of a scrolling card layout with a LottieAnimationView, texts, an image, a
 * divider and an action Button. Each view is kept in a final field set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieScrollBinding extends f4.e_2 {

  public final TextView bodyText;

  public final CardView cardView;

  public final Button actionButton;

  public final View divider;

  public final TextView titleText;

  public final LottieAnimationView animationView;

  public final NestedScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final TextView footerText;

  /**
   * titleText, bodyText and footerText are all TextView, so a caller must pass them exactly in
   * this parameter order.
   */
  public LottieScrollBinding(Object bindingComponent, View root, TextView bodyText, View divider, TextView titleText, NestedScrollView scrollView, LottieAnimationView animationView,
	ConstraintLayout contentLayout, CardView cardView, ImageView imageView, Button actionButton, TextView footerText) {
		// 0 is passed as the local field count, as this class has no nested binding fields.
		super(root, 0, bindingComponent);
		this.bodyText = bodyText;
		this.cardView = cardView;
		this.actionButton = actionButton;
		this.divider = divider;
		this.titleText = titleText;
		this.animationView = animationView;
		this.scrollView = scrollView;
		this.contentLayout = contentLayout;
		this.imageView = imageView;
		this.footerText = footerText;
	}
}
