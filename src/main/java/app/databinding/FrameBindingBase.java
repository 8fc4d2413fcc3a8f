/*
 * Abstract binding base exposing a root ConstraintLayout and a content FrameLayout. Its
 * constructor passes the view and component to e_2 with 0 and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class FrameBindingBase extends e_2 {
  public final ConstraintLayout rootLayout;

  public final FrameLayout contentContainer;

  public FrameBindingBase(Object component, View view, ConstraintLayout rootLayout,
      FrameLayout contentContainer) {
    super(view, 0, component);
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
  }
}
