/*
 * Groups a FrameLayout, a LottieAnimationView and two nested bindings, tabContent and overlayView.
 * Callers reach the inner layouts' views through those binding objects rather than through fields
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import f4.e_2;

public abstract class LottieOverlayBinding extends e_2 {
   public final ImageTextBinding tabContent;
 
   public final FrameLayout frameLayout;
 
   public final ConstraintImageBaseBinding overlayView;
 
   public final LottieAnimationView lottieView;
 
  public LottieOverlayBinding(Object _bindingComponent, View _root,
      final ImageTextBinding tabContent, final FrameLayout frameLayout,
      final ConstraintImageBaseBinding overlayView,
      final LottieAnimationView lottieView) {
    // Passes 2 to the superclass, where most bindings here pass 0. The four fields are then set
    // once and, being final, never reassigned.
    super(_root, 2, _bindingComponent);
    this.tabContent = tabContent;
    this.frameLayout = frameLayout;
    this.overlayView = overlayView;
    this.lottieView = lottieView;
  }

}
