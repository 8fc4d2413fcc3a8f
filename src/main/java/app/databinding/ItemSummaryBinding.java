/*
 * Holds references to a root ConstraintLayout, an icon ImageView and three TextViews. Each is
 * passed in by the caller and stays fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ItemSummaryBinding extends e_2 {
   public final ConstraintLayout rootLayout;
 
   public final TextView titleText;
 
   public final ImageView iconImage;
 
   public final TextView subtitleText;
 
   public final TextView captionText;
 
  /**
   * titleText, subtitleText and captionText are adjacent TextView parameters, so a call that swaps
   * them still compiles but wires the wrong view. The superclass receives _root, 0 and the
   * component before any field is set.
   */
  public ItemSummaryBinding(Object _bindingComponent, View _root,
      final ConstraintLayout rootLayout, final TextView titleText,
      final ImageView iconImage, final TextView subtitleText,
      final TextView captionText) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

}
