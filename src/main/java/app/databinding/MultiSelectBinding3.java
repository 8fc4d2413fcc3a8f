/*
 * Binds a multi-select screen with a toolbar, scrolling content, a grid of radio choices and a
 * button. The public constructor maps the view tree once into ten slots using viewIds and passes
 * five of the views to MultiSelectGridBaseBinding. It then tags the root view with this binding
 * and runs j1. From there, j1, i1 and e1 set, test and clear mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroupGrid;

public final class MultiSelectBinding3 extends MultiSelectGridBaseBinding {

  public static final SparseIntArray viewIds;

  static {
    // Each id maps to the slot that the private constructor reads back. For example,
    // R.id.radio_group gives 8, so bindings[8] is cast to MCMultiSelectRadioGroupGrid. Slot 0 has
    // no id here and is read as the layout's ConstraintLayout.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.start_margin_guideline, 1);
    viewIds.put(R.id.end_margin_guideline, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.toolbar_divider, 4);
    viewIds.put(R.id.scroll_view, 5);
    viewIds.put(com.appsflyer.R.id.container, 6);
    viewIds.put(com.appsflyer.R.id.title, 7);
    viewIds.put(R.id.radio_group, 8);
    viewIds.put(R.id.button, 9);
  }

  /**
   * Starts as -1 so every bit is set, and i1 reports pending work even before the constructor's j1
   * resets it to 1.
   */
  public long mDirtyFlags = -1L;


  public MultiSelectBinding3(@NonNull View rootView) {
    this(rootView, f4.e_2.l1(rootView, 10, null, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private MultiSelectBinding3(View rootView, Object[] bindings) {
    super(null, rootView,
          ((Button) bindings[9]),
          ((MCMultiSelectRadioGroupGrid) bindings[8]),
          ((TextView) bindings[7]),
          ((Toolbar) bindings[3]),
          ((View) bindings[4]));
    final Button button = (Button) bindings[9];
    final ConstraintLayout container = (ConstraintLayout) bindings[6];
    final Guideline endMarginGuideline = (Guideline) bindings[2];
    final MCMultiSelectRadioGroupGrid radioGroup = (MCMultiSelectRadioGroupGrid) bindings[8];
    final ScrollView scrollView = (ScrollView) bindings[5];
    final Guideline startMarginGuideline = (Guideline) bindings[1];
    final ConstraintLayout multiSelectLayout = (ConstraintLayout) bindings[0];

    multiSelectLayout.setTag(null);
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

  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
