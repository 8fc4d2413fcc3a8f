/*
 * Abstract binding that exposes the six views of a content screen built around a Lottie animation
 * as final fields, each set once in the constructor: a linear layout, heading, divider, nested
 * scroll view, animation and description.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieContentBinding extends f4.e_2 {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView headingView;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView descriptionView;

  public LottieContentBinding(
      Object component,
      View rootView,
      LinearLayout contentLayout,
      TextView headingView,
      View divider,
      NestedScrollView scrollView,
      LottieAnimationView animationView,
      TextView descriptionView) {
    // The base class receives the root view, the constant 0 and the component before any view
    // field is stored.
    super(rootView, 0, component);
      this.contentLayout = contentLayout;
      this.headingView = headingView;
      this.divider = divider;
      this.scrollView = scrollView;
      this.animationView = animationView;
      this.descriptionView = descriptionView;
  }
}
