/*
 * Binds a loading screen with an animation view and a text label, keeping a single dirty-flag
 * field that invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under
 * this object's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class AnimatedLoadingWithTextBinding extends MultiLayoutBindingBase {
  /**
   * Filled once by the static block: lottie_loader goes to slot 1 and loading_text to slot 2.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.lottie_loader, 1);
      viewIdMap.put(R.id.loading_text, 2);
    }

  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1;
    }
    // Runs after the lock is released, so this call does not hold this object's monitor.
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

  public AnimatedLoadingWithTextBinding(Object _bindingComponent, View _root, ConstraintLayout layout,
      TextView loadingText, View loaderView) {
    super(_bindingComponent, _root, layout, loadingText, loaderView);
  }
}
