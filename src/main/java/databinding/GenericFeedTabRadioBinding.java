/*
 * Binds a layout whose single slot is a RadioButton and tracks one dirty bit. invalidateAll sets
 * the bit and calls requestRebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.RadioButton;

import com.daltetia.android.R;

import f4.e_2;

public final class GenericFeedTabRadioBinding extends RadioButtonBinding {

  public long dirtyFlags = -1L;

  public GenericFeedTabRadioBinding(View _root) {
    // The array has one slot, and slot 0 is cast to the RadioButton handed to the superclass.
    super(null, _root, (RadioButton) e_2.l1(_root, 1, null, null)[0]);
    this.radioButton.setTag(null);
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
