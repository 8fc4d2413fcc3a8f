/*
 * Abstract binding for a screen built around an animation view, a root layout, three text views
 * and one action button; it holds no nested bindings and passes 0 to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends f4.e_2 {

	public final LottieAnimationView animationView;
	public final Button actionButton;
	public final TextView subtitleText;
	public final TextView footerText;
	public final TextView titleText;
	public final ConstraintLayout rootLayout;

	public LottieBaseBinding(Object obj, View view, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, Button button, TextView textView3) {
		super(view, 0, obj);
		this.animationView = lottieAnimationView;
		this.rootLayout = constraintLayout;
		// The three TextView arguments map by position to title, subtitle and, after the button,
		// footer.
		this.titleText = textView;
		this.subtitleText = textView2;
		this.actionButton = button;
		this.footerText = textView3;
	}
}
