/*
 * Abstract binding that exposes the six views of an action footer as final fields, so callers
 * reach the button, titles, layouts and separator without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ActionFooterBinding extends f4.e_2 {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final View separatorView;

  public ActionFooterBinding(
      Object component,
      View rootView,
      Button actionButton,
      ConstraintLayout footerLayout,
      TextView footerTitle,
      ConstraintLayout bodyLayout,
      TextView footerSubtitle,
      View separatorView) {
    // The root view, the constant 0 and the component go to f4.e_2 first, as Java requires, before
    // any view field is assigned.
    super(rootView, 0, component);
      this.actionButton = actionButton;
      this.footerLayout = footerLayout;
      this.footerTitle = footerTitle;
      this.bodyLayout = bodyLayout;
      this.footerSubtitle = footerSubtitle;
      this.separatorView = separatorView;
  }
}
