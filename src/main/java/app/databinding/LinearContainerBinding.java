package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import f4.e_2;

/**
 * Keeps the single container view; passes 0 and the binding component on to e_2.
 */
public abstract class LinearContainerBinding extends e_2 {
  public final LinearLayout container;

  public LinearContainerBinding(Object _bindingComponent, View _root,
      LinearLayout container) {
    super(_root, 0, _bindingComponent);
    this.container = container;
  }
}
