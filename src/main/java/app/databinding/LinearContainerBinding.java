/*
 * Abstract view binding that exposes a LinearLayout container. The static inflate helper hands
 * creation to b_2.c with the radio-group layout id, so callers get a typed binding back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltetia.android.R;

import f4.b_2;
import f4.e_2;

public abstract class LinearContainerBinding extends e_2 {
  public final LinearLayout container;

  public LinearContainerBinding(Object _bindingComponent, View _root,
      LinearLayout container) {
    super(_root, 0, _bindingComponent);
    this.container = container;
  }

  /** Inflates layout_radio_group into root (attached when attachToRoot is true) and returns its binding. */
  public static LinearContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The arguments go in a different order from this method's own: root, inflater, attachToRoot,
    // then the layout id.
    return b_2.c(root, inflater, attachToRoot, R.layout.layout_radio_group);
  }
}
