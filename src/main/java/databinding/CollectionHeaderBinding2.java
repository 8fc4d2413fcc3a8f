/*
 * Binds a collection header with an image, a favourite icon, a start toggle and an included
 * layout_offline_download row held in actionBinding. Its constructor only forwards the given views
 * to ToggleCardBinding. The static tables put the include at slot 1 and view ids in slots 2 to 13.
 * j1, i1 and e1 each update dirtyFlags under the lock and then call into actionBinding.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class CollectionHeaderBinding2 extends ToggleCardBinding {

  public static final d9.u_2 includes;

  public static final SparseIntArray viewIds;

  /**
   * Has no initializer and this constructor does not call j1, so it holds 0 until j1 runs.
   */
  public long dirtyFlags;

  static {
    // Fourteen covers slots 0 through 13 as numbered below, with slot 1 taken by the include.
    includes = new d9.u_2(14);
    final String[] includedLayouts = {"layout_offline_download"};
    includes.W(0, new int[] {1}, new int[] {R.layout.layout_offline_download}, includedLayouts);
    viewIds = new SparseIntArray();
    viewIds.put(R.id.image_guideline, 2);
    viewIds.put(com.appsflyer.R.id.image, 3);
    viewIds.put(R.id.teacher_image, 4);
    viewIds.put(R.id.subtitle, 5);
    viewIds.put(com.appsflyer.R.id.title, 6);
    viewIds.put(R.id.icon_share, 7);
    viewIds.put(R.id.icon_fav, 8);
    viewIds.put(R.id.progress_guideline, 9);
    viewIds.put(R.id.description, 10);
    viewIds.put(R.id.start_button, 11);
    viewIds.put(R.id.hero_barrier, 12);
    viewIds.put(R.id.bottom_divider, 13);
  }


  public CollectionHeaderBinding2(@Nullable Object component, @NonNull View rootView, @NonNull View bottomDivider, @NonNull ConstraintLayout cardLayout, @NonNull ImageView iconFav, @NonNull TextView title, @NonNull AbstractSwitchRowBinding summary, @NonNull SilentlyCheckableToggleButton startButton, @NonNull ImageView teacherImage, @NonNull CardView view, @NonNull Button subtitle, @NonNull TextView heroBarrier, @NonNull ImageView description, @NonNull TextView image) {
    super(component, rootView, bottomDivider, cardLayout, iconFav, title, summary, startButton, teacherImage, view, subtitle, heroBarrier, description, image);
  }

  @Override
  public final void j1() {
    synchronized(this) {
          dirtyFlags = 0x2L;
    }
    // The included row is invalidated before m1 runs for this header.
    actionBinding.j1();
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this header's own flags are 0.
    if (actionBinding.i1()) {
        return true;
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Unlike j1 and i1, the call made on the included row here is f1, not e1.
    actionBinding.f1();
  }
}
