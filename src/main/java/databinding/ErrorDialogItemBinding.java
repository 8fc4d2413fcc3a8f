/*
 * Tracks pending rebinds for a dialog row made of a layout, an image and a text view that the
 * caller supplies. invalidateAll writes 1 under the instance lock and then calls requestRebind
 * outside it. hasPendingBindings checks for nonzero flags, and executeBindings only zeroes them.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class ErrorDialogItemBinding extends ImageTextBinding {
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.message, 1);
      viewIdMap.put(com.daltetia.android.R.id.icon_close, 2);
    }

  /**
   * Starts at 0 by default, so hasPendingBindings is false until invalidateAll runs.
   */
  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1;
    }
    // Runs after the synchronized block, so the flag is already 1 when the rebind is requested.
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

  public ErrorDialogItemBinding(Object _bindingComponent, View _root, ConstraintLayout layout,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, layout, imageView, textView);
  }
}
