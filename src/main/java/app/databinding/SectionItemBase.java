/*
 * Binds a toolbar screen with a title, description, send-again text, sent icon, open-email button
 * and a bottom container of hints and fine print, laid out on guidelines. The public constructor
 * maps the views once into sixteen slots via viewIds and passes eight of them to
 * ToolbarContentBaseBinding. It then tags the root view with this binding and runs j1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

public final class SectionItemBase extends ToolbarContentBaseBinding {

  public static final SparseIntArray viewIds;

  static {
    // Ids map to slots 1 to 15, and slot 0 is the unmapped root ConstraintLayout, giving the 16
    // passed to l1. For example, R.id.fine_print maps to 14, which the constructor reads as a
    // TextView.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.start_margin_guideline, 1);
    viewIds.put(R.id.end_margin_guideline, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.heading_guideline, 4);
    viewIds.put(com.appsflyer.R.id.title, 5);
    viewIds.put(R.id.description, 6);
    viewIds.put(R.id.send_again, 7);
    viewIds.put(R.id.icon_sent, 8);
    viewIds.put(R.id.open_email_button, 9);
    viewIds.put(R.id.separator_guideline, 10);
    viewIds.put(R.id.bottom_gradient_guideline, 11);
    viewIds.put(R.id.bottom_container, 12);
    viewIds.put(R.id.deep_link_hint, 13);
    viewIds.put(R.id.fine_print, 14);
    viewIds.put(R.id.bottom_margin_guideline, 15);
  }

  /**
   * Begins at -1 with all bits set, so i1 is true until e1 clears it; the constructor's j1 sets it
   * to 1 before that.
   */
  public long mDirtyFlags = -1L;


  public SectionItemBase(@NonNull View rootView) {
    this(rootView, f4.e_2.l1(rootView, 16, null, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private SectionItemBase(View rootView, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: bottom container
    // (12), description (6), fine print (14), sent icon (8), open-email button (9), send-again
    // text (7), title (5), toolbar (3).
    super(null, rootView,
          ((ConstraintLayout) bindings[12]),
          ((TextView) bindings[6]),
          ((TextView) bindings[14]),
          ((ImageView) bindings[8]),
          ((Button) bindings[9]),
          ((TextView) bindings[7]),
          ((TextView) bindings[5]),
          ((Toolbar) bindings[3]));
    final ConstraintLayout bottomContainer = (ConstraintLayout) bindings[12];
    final Guideline bottomGradientGuideline = (Guideline) bindings[11];
    final Guideline bottomMarginGuideline = (Guideline) bindings[15];
    final ImageView deepLinkHint = (ImageView) bindings[13];
    final TextView description = (TextView) bindings[6];
    final Guideline endMarginGuideline = (Guideline) bindings[2];
    final TextView fineLinkHint = (TextView) bindings[14];
    final Guideline headingGuideline = (Guideline) bindings[4];
    final ImageView iconSent = (ImageView) bindings[8];
    final Button openEmailButton = (Button) bindings[9];
    final TextView sendAgain = (TextView) bindings[7];
    final Guideline separatorGuideline = (Guideline) bindings[10];
    final Guideline startMarginGuideline = (Guideline) bindings[1];
    final ConstraintLayout sectionItemLayout = (ConstraintLayout) bindings[0];

    sectionItemLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);

    j1();
  }

  @Override
  public final void j1() {
    synchronized(this) {
          mDirtyFlags = 1L;
    }
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  /**
   * Clears the flags under the lock, so a later i1 returns false until j1 marks the binding again.
   */
  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
