/*
 * Binds a toolbar layout with share and favourite controls through ToolbarBinding and tags the
 * binding onto its root. invalidateAll sets a dirty flag under the instance lock and calls
 * requestRebind, hasPendingBindings tests the flag, and executeBindings clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public final class ToolbarLeftIconBinding extends ToolbarBinding {
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.widget_toolbar, 1);
      viewIdMap.put(R.id.share, 2);
      viewIdMap.put(R.id.favourite, 3);
    }

  public long dirtyFlags = -1L;

  public ToolbarLeftIconBinding(View _root) {
    // 4 is one past the highest index, 3 (favourite).
    this(_root, e_2.l1(_root, 4, null, viewIdMap));
  }

  private ToolbarLeftIconBinding(View _root, Object[] bindings) {
    // The views go to super in reverse id order: favourite (slot 3), then share (slot 2), then
    // toolbar (slot 1).
    super(null, _root, (SilentlyCheckableToggleButton) bindings[3], (ImageView) bindings[2],
        (Toolbar) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true for both the initial -1 and the 1 set by invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
