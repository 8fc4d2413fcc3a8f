/*
 * Abstract binding base that holds fourteen views of one layout as final public fields: a root
 * layout, a divider, a RecyclerView, a ProgressBar, two FrameLayout containers and eight
 * TextViews. The single constructor forwards the view and component to e_2 with 0. It then copies
 * each argument into the field of the same name, so subclasses must pass the views in exactly this
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

public abstract class PlaybackBindingBase extends e_2 {

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final RecyclerView recyclerView;

  public final TextView headerText;

  public final ProgressBar progressBar;

  public final TextView emptyText;

  public final TextView actionText;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  public final TextView nameText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * Every argument is stored as given with no null check, so a subclass that passes null leaves
   * that field null for callers.
   */
  public PlaybackBindingBase(Object component, View view,
      ConstraintLayout rootLayout, View divider, RecyclerView recyclerView, TextView headerText,
      ProgressBar progressBar, TextView emptyText, TextView actionText, FrameLayout leftContainer,
      FrameLayout rightContainer, TextView nameText, TextView timeText, TextView statusText,
      TextView detailText, TextView footerText) {
    super(view, 0, component);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.actionText = actionText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
