/*
 * Holds non-null references to the views of a card list layout: one card, two constraint layouts,
 * six text views and one icon. The constructor passes the root view, a 0 and the binding component
 * to the e_2 superclass, then stores each child view in a final field for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

/**
 * Data binding for card list layout.
 */
public abstract class CardListBinding extends e_2 {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView valueView;

  /**
   * Arguments are assigned by position, not by parameter name: totalMinutes fills titleView, root2
   * fills cardView, value fills subtitleView, minLabel fills detailView, rankIcon fills rightIcon,
   * subtitle fills valueView, detail fills footerView and footer fills captionView, so callers
   * must pass the views in this order.
   */
  public CardListBinding(final Object bindingComponent, @NonNull final View root,
      final TextView totalMinutes, final CardView root2,
      final TextView value, final ConstraintLayout leftLayout, final TextView minLabel,
      final ConstraintLayout rightLayout, final ImageView rankIcon, final TextView subtitle,
      final TextView detail, final TextView footer) {
    super(root, 0, bindingComponent);
    this.titleView = totalMinutes;
    this.cardView = root2;
    this.subtitleView = value;
    this.leftLayout = leftLayout;
    this.detailView = minLabel;
    this.rightLayout = rightLayout;
    this.rightIcon = rankIcon;
    this.valueView = subtitle;
    this.footerView = detail;
    this.captionView = footer;
  }
}
