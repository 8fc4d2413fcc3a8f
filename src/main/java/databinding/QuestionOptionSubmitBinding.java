/*
 * Binds a layout with a Lottie animation, a description, error text and primary and secondary
 * actions through LottieBaseBinding. invalidateAll sets dirtyFlags to 1 and calls requestRebind,
 * and hasPendingBindings reports whether it is nonzero. executeBindings here only sets it back to
 * 0 and touches no view.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

/**
 * Data binding for auto-generated layout file.
 */
public final class QuestionOptionSubmitBinding extends LottieBaseBinding {
  /**
   * Pairs five view ids with slots 1 through 5.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.animation, 1);
    viewIdMap.put(R.id.description, 2);
    viewIdMap.put(R.id.error_desc, 3);
    viewIdMap.put(R.id.primary, 4);
    viewIdMap.put(R.id.secondary, 5);
  }

  /**
   * Starts at 0 because the constructor does not call invalidateAll.
   */
  public long dirtyFlags;

  public QuestionOptionSubmitBinding(@NonNull final Object view, @NonNull final View root,
      final LottieAnimationView finalCompositionLayerImages,
      final ConstraintLayout linearLayout, final TextView messageView,
      final TextView supportCardText, final Button actionButton, final TextView timeView) {
    // Arguments reach LottieBaseBinding in exactly the order received, so only their positions
    // matter, not the names used here.
    super(view, root, finalCompositionLayerImages,
        linearLayout, messageView,
        supportCardText, actionButton, timeView);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }

    // requestRebind runs after the lock is released, with the flag already 1.
    requestRebind();
  }
}
