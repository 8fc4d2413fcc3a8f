/*
 * Holds a text-input form's views and one pending-bindings flag. The constructor forwards its
 * views to InputFormBinding in the same order, and sViewsWithIds maps the input, primary and
 * secondary ids to slots 1 to 3. invalidateAll sets the flag under the monitor, hasPendingBindings
 * reads it, and executeBindings only clears it without touching any view.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

/**
 * Dialog binding built directly from views rather than from mapBindings.
 */
public final class QuestionOptionTextBinding extends InputFormBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_input, 1);
    sViewsWithIds.put(R.id.primary, 2);
    sViewsWithIds.put(R.id.secondary, 3);
  }

  /**
   * Starts at 0 and the constructor never invalidates, so hasPendingBindings is false until
   * invalidateAll is called.
   */
  public long mDirtyFlags;
  public QuestionOptionTextBinding(Object object, View view, ConstraintLayout constraintLayout,
      Button button, TextView textView, EditText editText) {
    super(object, view, constraintLayout, button, textView, editText);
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
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // requestRebind runs after the monitor is released, so it never executes while holding this
    // binding's lock.
    requestRebind();
  }
}
