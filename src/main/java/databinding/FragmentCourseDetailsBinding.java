/*
 * Binds the course details list with an included toolbar layout in slot 1, a RecyclerView in slot
 * 2 and the root ConstraintLayout in slot 0. The included binding is reached through the
 * superclass field adapter, and the constructor sets its Z to this binding. j1, i1 and e1 set,
 * test or clear this binding's own flag and then forward to adapter.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class FragmentCourseDetailsBinding extends RecyclerBaseBinding2 {

  public static final d9.u_2 includes;

  public static final SparseIntArray viewIds;

  static {
    includes = new d9.u_2(3);
    final String[] includedLayouts = {"layout_toolbar_left_icon_and_text"};
    // Parent slot 0; the three arrays are read index by index, so each holds exactly one entry
    // here.
    includes.W(0, new int[] {1}, new int[] {R.layout.layout_toolbar_left_icon_and_text}, includedLayouts);
    viewIds = new SparseIntArray();
    viewIds.put(R.id.course_details_recycler_view, 2);
  }

  public long mDirtyFlags = -1L;


  public FragmentCourseDetailsBinding(@NonNull View rootView) {
    // Length 3 matches the size passed to u_2 above.
    this(rootView, f4.e_2.l1(rootView, 3, includes, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private FragmentCourseDetailsBinding(View rootView, Object[] bindings) {
    super(rootView,
          ((RecyclerView) bindings[2]),
          ((ToolbarBinding) bindings[1]),
          null);
    final ConstraintLayout courseDetailsLayout = (ConstraintLayout) bindings[0];

    // This clears only the plain tag; the binding is stored under the R.id.dataBinding key below.
    courseDetailsLayout.setTag(null);
    // The included toolbar layout reports to this binding as its container.
    final f4.e_2 toolbarBinding = this.adapter;
    if (toolbarBinding != null) {
      toolbarBinding.Z = this;
    }
    rootView.setTag(R.id.dataBinding, this);

    j1();
  }

  @Override
  public final void j1() {
    synchronized(this) {
          // 0x2 is one bit above the single include; i1 tests only for nonzero.
          mDirtyFlags = 0x2L;
    }
    adapter.j1();
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Checked only when this binding's own flag is already 0.
    if (adapter.i1()) {
        return true;
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // adapter is used without a null check here, in i1 and in j1.
    adapter.f1();
  }
}
