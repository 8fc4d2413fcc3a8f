/*
 * Exposes the header view, an included ButtonCardLayoutBinding and the root constraint layout of a
 * constraint item layout as final fields. The constructor passes the root view, a 1 and the
 * binding component to e_2 before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

/**
 * Data binding for constraint item layout.
 */
public abstract class ConstraintItemBinding extends e_2 {
  @NonNull
  public final View headerView;

  /**
   * Nested binding for an included layout, so the views inside that layout are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final ButtonCardLayoutBinding progressInclude;

  @NonNull
  public final ConstraintLayout containerLayout;

  public ConstraintItemBinding(final Object bindingComponent,
      @NonNull final View root, final View header,
      final ImageView fab, final Button favoriteTag, final ButtonCardLayoutBinding progressLayout,
      final TextView actionButton, final ConstraintLayout root2) {
    super(root, 1, bindingComponent);
    this.headerView = header;
    this.progressInclude = progressLayout;
    this.containerLayout = root2;
  }
}
