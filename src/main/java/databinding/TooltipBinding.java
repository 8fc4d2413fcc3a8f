/*
 * Binds a tooltip layout through ImageOverlayBinding and tags the binding on its root. A dirty
 * flag under the instance lock is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class TooltipBinding extends ImageOverlayBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.conversation_pointer, 1);
    sViewsWithIds.put(com.appsflyer.R.id.container, 2);
    sViewsWithIds.put(R.id.upcoming_header, 3);
    sViewsWithIds.put(R.id.upcoming_description, 4);
    sViewsWithIds.put(R.id.icon_forward_arrow_upcoming, 5);
  }

  public long mDirtyFlags = -1;

  public TooltipBinding(View view) {
    // mapBindings is called inside this(...) before the object exists, so it is a static method
    // reached through inheritance. The count 6 is one past index 5.
    this(view, mapBindings(view, 6, null, sViewsWithIds));
  }

  private TooltipBinding(View view, Object[] bindings) {
    // The super order is not the id order: container (2), pointer (1), arrow (5), description (4),
    // header (3).
    super(null, view, 0, (ConstraintLayout)bindings[2], (ImageView)bindings[1], (ImageView)bindings[5], (TextView)bindings[4], (TextView)bindings[3]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
