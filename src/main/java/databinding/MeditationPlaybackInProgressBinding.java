/*
 * Binds the in-progress playback screen. The public constructor maps the children of rootView into
 * eighteen slots using viewIds and passes the array to the private constructor. That constructor
 * casts the slots, clears the tag on the slot-0 layout, registers itself on rootView and calls j1.
 * The flag starts at -1; j1 sets it to 1 and calls m1, i1 reports any non-zero value, and e1
 * resets it to 0, each under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.MultipleCircularImagesLayout;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class MeditationPlaybackInProgressBinding extends SimpleBinding2 {

  /**
   * Holds seventeen ids at slots 1 to 17, and the unlisted slot 0 is the root layout. The title id
   * comes from com.appsflyer.R; all the others come from the app's R.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.top_panel_layout, 1);
    viewIds.put(R.id.icon_close, 2);
    viewIds.put(R.id.icon_share, 3);
    viewIds.put(R.id.icon_favourite, 4);
    viewIds.put(R.id.heading, 5);
    viewIds.put(R.id.heading_barrier, 6);
    viewIds.put(com.appsflyer.R.id.title, 7);
    viewIds.put(R.id.author, 8);
    viewIds.put(R.id.teacher_avatar, 9);
    viewIds.put(R.id.controls_layout, 10);
    viewIds.put(R.id.exo_rew, 11);
    viewIds.put(R.id.exo_pause, 12);
    viewIds.put(R.id.exo_play, 13);
    viewIds.put(R.id.exo_ffwd, 14);
    viewIds.put(R.id.progress, 15);
    viewIds.put(R.id.progress_text, 16);
    viewIds.put(R.id.duration_text, 17);
  }

  /**
   * -1 marks the binding as pending from the moment it exists. The constructor's j1 call lowers
   * the flag to 1, which i1 still reports as pending.
   */
  public long mDirtyFlags = -1L;


  public MeditationPlaybackInProgressBinding(@NonNull View rootView) {
    // 18 is the seventeen mapped ids plus slot 0. Each cast in the private constructor relies on
    // the slot numbers in viewIds, so a change to one needs the same change in the other.
    this(rootView, f4.e_2.l1(rootView, 18, null, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private MeditationPlaybackInProgressBinding(View rootView, Object[] bindings) {
    super(rootView, 0, null);
    final TextView author = (TextView) bindings[8];
    final ConstraintLayout controlsLayout = (ConstraintLayout) bindings[10];
    final TextView durationText = (TextView) bindings[17];
    final ImageView exoFfwd = (ImageView) bindings[14];
    final ImageView exoPause = (ImageView) bindings[12];
    final ImageView exoPlay = (ImageView) bindings[13];
    final ImageView exoRew = (ImageView) bindings[11];
    final TextView heading = (TextView) bindings[5];
    final Barrier headingBarrier = (Barrier) bindings[6];
    final ImageView iconClose = (ImageView) bindings[2];
    final SilentlyCheckableToggleButton iconFavourite = (SilentlyCheckableToggleButton) bindings[4];
    final ImageView iconShare = (ImageView) bindings[3];
    // Slot 15 is cast to AppCompatSeekBar. The view with the progress id must have that type in
    // the layout, or the cast throws ClassCastException.
    final AppCompatSeekBar progress = (AppCompatSeekBar) bindings[15];
    final TextView progressText = (TextView) bindings[16];
    final MultipleCircularImagesLayout teacherAvatar = (MultipleCircularImagesLayout) bindings[9];
    final TextView title = (TextView) bindings[7];
    final ConstraintLayout topPanelLayout = (ConstraintLayout) bindings[1];
    final ConstraintLayout playerControlsLayout = (ConstraintLayout) bindings[0];

    playerControlsLayout.setTag(null);
    // Lets code holding only rootView fetch this binding with getTag(R.id.dataBinding).
    rootView.setTag(R.id.dataBinding, this);

    // Sets the flag to 1 and calls m1 once the binding is already registered on rootView.
    j1();
  }

  @Override
  public final void j1() {
    synchronized(this) {
          mDirtyFlags = 1L;
    }
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        // After j1 the flag is 1, so this returns true; after e1 it is 0 and the method returns
        // false.
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
