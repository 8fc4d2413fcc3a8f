package app.databinding;

import android.view.View;

import binding.ViewBinding;

/**
 * Base exposing a single divider view.
 */
public abstract class ViewBindingBase extends ViewBinding {

  public final View divider;

  /**
   * The parameter order is view, divider, component. This differs from the component-first order
   * used by the sibling bases.
   */
  public ViewBindingBase(View view, View divider, Object component) {
    super(view, 0, component);
    this.divider = divider;
  }
}
