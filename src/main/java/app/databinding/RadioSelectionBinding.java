/*
 * Binds a screen where one of three radio buttons (morning, lunchtime, evening) is picked from a
 * radio group under a toolbar. The public constructor maps the views once into thirteen slots via
 * viewIds and hands the three buttons and the toolbar to RadioGroupToolbarBaseBinding. Dirty state
 * is a single flag word guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

public final class RadioSelectionBinding extends RadioGroupToolbarBaseBinding {

  public static final SparseIntArray viewIds;

  static {
    // Slots 1 to 12 come from these ids, and slot 0, which has no id, is read back as the
    // ConstraintLayout, so the 13 slots cover indices 0 to 12.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.start_margin_guideline, 1);
    viewIds.put(R.id.end_margin_guideline, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.scroll_view, 4);
    viewIds.put(com.appsflyer.R.id.container, 5);
    viewIds.put(R.id.heading_guideline, 6);
    viewIds.put(com.appsflyer.R.id.title, 7);
    viewIds.put(R.id.description, 8);
    viewIds.put(R.id.radio_group, 9);
    viewIds.put(R.id.morning, 10);
    viewIds.put(R.id.lunchtime, 11);
    viewIds.put(R.id.evening, 12);
  }

  public long mDirtyFlags = -1L;


  public RadioSelectionBinding(@NonNull View rootView) {
    this(rootView, f4.e_2.l1(rootView, 13, null, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private RadioSelectionBinding(View rootView, Object[] bindings) {
    // The radio buttons go up in descending slot order, evening (12), lunchtime (11), morning
    // (10), then the toolbar (3). They must stay in this order to match the base constructor's
    // parameters.
    super(null, rootView,
          ((RadioButton) bindings[12]),
          ((RadioButton) bindings[11]),
          ((RadioButton) bindings[10]),
          ((Toolbar) bindings[3]));
    final ConstraintLayout container = (ConstraintLayout) bindings[5];
    final TextView description = (TextView) bindings[8];
    final Guideline endMarginGuideline = (Guideline) bindings[2];
    final RadioButton evening = (RadioButton) bindings[12];
    final Guideline headingGuideline = (Guideline) bindings[6];
    final RadioButton lunchtime = (RadioButton) bindings[11];
    final RadioButton morning = (RadioButton) bindings[10];
    final RadioGroup radioGroup = (RadioGroup) bindings[9];
    final ScrollView scrollView = (ScrollView) bindings[4];
    final Guideline startMarginGuideline = (Guideline) bindings[1];
    final TextView title = (TextView) bindings[7];
    final ConstraintLayout radioSelectionLayout = (ConstraintLayout) bindings[0];

    radioSelectionLayout.setTag(null);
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
    // l1 was given no includes, so the result is true exactly when mDirtyFlags is non-zero, for
    // example 1 after j1 and 0 after e1.
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
