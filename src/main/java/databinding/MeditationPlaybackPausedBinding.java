/*
 * Binds the paused-player screen, which holds an image view and a text view. mapBindings fills
 * three slots from viewIdMap. The private constructor reads them, clears the root's tag, registers
 * the binding under R.id.dataBinding and calls invalidateAll. The flag then moves from -1 to 1,
 * hasPendingBindings reports it and executeBindings clears it, all under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

/**
 * Data binding for player pause screen.
 */
public final class MeditationPlaybackPausedBinding extends SimpleBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.progress_paused, 1);
    viewIdMap.put(R.id.exo_play, 2);
  }

  public long dirtyFlags = -1L;

  public MeditationPlaybackPausedBinding(@NonNull final View view) {
    // 3 is the two mapped ids plus slot 0, the root ConstraintLayout.
    this(view, mapBindings(view, 3, null, viewIdMap));
  }

  private MeditationPlaybackPausedBinding(final View view, final Object[] bindings) {
    super(view, 0, null);
    final ImageView exoPlay = (ImageView) bindings[2];
    final TextView progressPaused = (TextView) bindings[1];
    final ConstraintLayout root = (ConstraintLayout) bindings[0];
    root.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 1 and then calls requestRebind.
    invalidateAll();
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
      // Any non-zero value, including the starting -1, reads as pending.
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }

    requestRebind();
  }
}
