/*
 * Binds a header layout that includes an item_announcement layout alongside image, text and share
 * views. The static block records which slot holds the include and which slots hold id-mapped
 * views. The public constructor fills a ten-slot array from that description, and the private one
 * hands the slots to the superclass and sets the include's Z field to this binding. j1, i1 and e1
 * each act on this binding's flag word and then forward to toggleInclude, so the two are marked,
 * queried and cleared together.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

public final class PodcastHeaderBinding extends ToggleRowBaseBinding {

  public static final d9.u_2 includes;

  public static final SparseIntArray viewIds;

  static {
    // 10 is the slot count for this layout: the root at 0, the include at 1 and id-mapped views at
    // 2 through 9.
    includes = new d9.u_2(10);
    final String[] includedLayouts = {"item_announcement"};
    // Slot 1 is paired with R.layout.item_announcement here, and the constructor casts bindings[1]
    // to ItemSummaryBinding, so the two must change together.
    includes.W(0, new int[] {1}, new int[] {R.layout.item_announcement}, includedLayouts);
    viewIds = new SparseIntArray();
    viewIds.put(R.id.teacher_image, 2);
    viewIds.put(R.id.curved_background_separator, 3);
    viewIds.put(R.id.subtitle, 4);
    // The title id comes from com.appsflyer.R, while every other id here comes from the app's R.
    viewIds.put(com.appsflyer.R.id.title, 5);
    viewIds.put(R.id.icon_share, 6);
    viewIds.put(R.id.progress_guideline, 7);
    viewIds.put(R.id.description, 8);
    viewIds.put(R.id.weblink, 9);
  }

  /**
   * Starts with every bit set, and the constructor's j1 call then replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;


  public PodcastHeaderBinding(@NonNull View rootView) {
    // The 10 has to cover every slot index the private constructor reads, here 0 through 9.
    this(rootView, f4.e_2.l1(rootView, 10, includes, viewIds));
  }

  // Takes the views mapped once by the public constructor.
  private PodcastHeaderBinding(View rootView, Object[] bindings) {
    // The superclass receives the slots out of index order, and its fourth view argument is null.
    super(null, rootView,
          ((ItemSummaryBinding) bindings[1]),
          ((ImageView) bindings[3]),
          ((TextView) bindings[8]),
          null,
          ((ImageView) bindings[6]),
          ((TextView) bindings[4]),
          ((ImageView) bindings[2]),
          ((TextView) bindings[5]),
          ((TextView) bindings[9]));
    // These casts throw ClassCastException if a slot holds another view type, including slot 7,
    // which the superclass call does not receive.
    final ItemSummaryBinding logoTitle = (ItemSummaryBinding) bindings[1];
    final ImageView separator = (ImageView) bindings[3];
    final TextView description = (TextView) bindings[8];
    final ImageView iconShare = (ImageView) bindings[6];
    final Guideline progressGuideline = (Guideline) bindings[7];

    // The included announcement layout reports to this binding as its container.
    final f4.e_2 includedBinding = this.toggleInclude;
    // j1, i1 and e1 call toggleInclude without this check, so they need it to be non-null,
    // starting with the j1 call at the end of this constructor.
    if (includedBinding != null) {
      includedBinding.Z = this;
    }
    final ConstraintLayout announcementLayout = (ConstraintLayout) bindings[0];
    // Slot 0 is the root ConstraintLayout, and its tag is cleared.
    announcementLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);

    j1();
  }

  @Override
  public final void j1() {
    synchronized(this) {
          // 0x2 is this binding's own bit, and the include's state is set separately by the call
          // that follows.
          mDirtyFlags = 0x2L;
    }
    toggleInclude.j1();
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        // Returns true as soon as this binding's own flag is set, without asking the include.
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // The include is queried after this binding's lock is released, so the two locks are never
    // held at once.
    if (toggleInclude.i1()) {
        return true;
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // The include is cleared through f1 rather than e1.
    toggleInclude.f1();
  }
}
