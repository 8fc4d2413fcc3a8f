/*
 * Binds a curved separator layout that includes a button layout. The public constructor maps the
 * views once into four slots, passes the image, included binding and title to the base class, and
 * tags the root view with this binding. j1 marks mDirtyFlags and the included binding dirty, and
 * i1 reports pending work in either one. e1 clears this binding's flags and then calls f1 on the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class CurvedSeparatorBinding extends MultiLayoutBindingBase {

  public static final d9.u_2 includes;

  public static final SparseIntArray viewIds;

  static {
    // The size 4 matches the slot count passed to l1, covering slots 0 to 3. Slot 1 is the
    // included layout_button_primary, slots 2 and 3 come from viewIds, and slot 0 is read back as
    // the root ConstraintLayout.
    includes = new d9.u_2(4);
    final String[] includedLayouts = {"layout_button_primary"};
    includes.W(0, new int[] {1}, new int[] {R.layout.layout_button_primary}, includedLayouts);
    viewIds = new SparseIntArray();
    viewIds.put(R.id.curved_background_separator, 2);
    viewIds.put(com.appsflyer.R.id.title, 3);
  }

  /**
   * Starts at -1 with every bit set, so i1 is true from creation; the constructor's j1 then
   * narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;


  public CurvedSeparatorBinding(@NonNull View rootView) {
    this(rootView, f4.e_2.l1(rootView, 4, includes, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private CurvedSeparatorBinding(View rootView, Object[] bindings) {
    super(null, rootView,
          ((ImageView) bindings[2]),
          ((SingleButtonBinding) bindings[1]),
          ((TextView) bindings[3]));
    final ConstraintLayout separatorLayout = (ConstraintLayout) bindings[0];

    separatorLayout.setTag(null);
    // The included button layout reports to this binding as its container.
    final f4.e_2 singleButtonBinding = (SingleButtonBinding) this.third;
    if (singleButtonBinding != null) {
      singleButtonBinding.Z = this;
    }
    rootView.setTag(R.id.dataBinding, this);

    j1();
  }

  @Override
  public final void j1() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    ((SingleButtonBinding) third).j1();
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (((SingleButtonBinding) third).i1()) {
        return true;
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    ((SingleButtonBinding) third).f1();
  }
}
