/*
 * Abstract binding holding three image views and a divider view, all final and set once by the
 * constructor from views the caller supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import f4.e_2;

public abstract class TripleImageViewBinding extends e_2 {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  /**
   * Typed as a plain View, so any kind of view can act as the divider.
   */
  public final View dividerView;

  public TripleImageViewBinding(Object _bindingComponent, View _root,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, View dividerView) {
    // Called with the same arguments as the sibling bindings: root, zero, then the component.
    super(_root, 0, _bindingComponent);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.dividerView = dividerView;
  }
}
