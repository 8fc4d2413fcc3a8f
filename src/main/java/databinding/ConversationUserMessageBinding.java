/*
 * Binds a user message layout: a FrameLayout root kept in frameLayout and a title view in slot 1.
 * The constructor tags the root with this binding and calls invalidateAll, which sets dirtyFlags
 * to 1 and requests a rebind. executeBindings clears the flags and hasPendingBindings reports
 * them.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appsflyer.R;

import f4.e_2;

public final class ConversationUserMessageBinding extends SimpleBinding {
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      // R here is the imported library R class, so the dataBinding tag below is named through the
      // fully qualified app R class.
      viewIdMap.put(R.id.title, 1);
    }

  // views
  public final FrameLayout frameLayout;
  // variables
  public long dirtyFlags = -1L;

  public ConversationUserMessageBinding(View _root) {
    this(_root, e_2.l1(_root, 2, null, viewIdMap));
  }

  private ConversationUserMessageBinding(View _root, Object[] bindings) {
    super(_root, 0, null);
    // The title view is only type-checked, not kept.
    final TextView titleView = (TextView) bindings[1];
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    _root.setTag(com.daltetia.android.R.id.dataBinding, this);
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
