/*
 * Binds a Button and a TextView, keyed by the primary and secondary ids, through ButtonRowBinding.
 * invalidateAll sets dirtyFlags to 1 and calls requestRebind, and hasPendingBindings reports
 * whether it is nonzero. executeBindings here only resets it to 0 and writes nothing to the views.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class QuestionOptionCtaBinding extends ButtonRowBinding {
  /**
   * Pairs the two view ids with slots 1 and 2.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.primary, 1);
      viewIdMap.put(R.id.secondary, 2);
    }

  /**
   * Starts at 0 because the constructor does not call invalidateAll.
   */
  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1;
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

  public QuestionOptionCtaBinding(View _root, Button button, TextView textView, ConstraintLayout layout,
      Object _bindingComponent) {
    // ButtonRowBinding takes the root first and the binding component last.
    super(_root, button, textView, layout, _bindingComponent);
  }
}
