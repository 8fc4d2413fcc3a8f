/*
 * Wraps a full-screen error layout. The constructor forwards the card container, an ImageView, two
 * buttons and two text views unchanged to ItemBottomSheetBaseBinding. A single dirty flag, guarded
 * by the instance monitor, tracks pending work through invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

/**
 * Data binding for error state layout.
 */
public final class FullScreenErrorViewBinding extends ItemBottomSheetBaseBinding {
  /**
   * Pairs five ids with slots 1 to 5, from icon_profile at 1 to offline_library_button at 5.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.icon_profile, 1);
    viewIdMap.put(R.id.text_error_title, 2);
    viewIdMap.put(R.id.text_error_description, 3);
    viewIdMap.put(R.id.retry_button, 4);
    viewIdMap.put(R.id.offline_library_button, 5);
  }

  /**
   * Defaults to 0, and the constructor does not call invalidateAll, so hasPendingBindings is false
   * until invalidateAll runs.
   */
  public long dirtyFlags;

  public FullScreenErrorViewBinding(@NonNull final Object view, @NonNull final View root,
      final ConstraintLayout cardView,
      final ImageView desc, final Button header, final Button playlistDescription,
      final TextView descriptionPlaylistText, final TextView icon) {
    super(view, root, cardView,
        desc, header, playlistDescription,
        descriptionPlaylistText, icon);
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
      // Nonzero means pending.
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }

    // The rebind request is made after the lock is released.
    requestRebind();
  }
}
