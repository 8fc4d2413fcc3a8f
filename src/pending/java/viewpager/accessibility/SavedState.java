/*
 * Parcels the pager's current item, scroll state and nested RecyclerView state after the base View
 * state.
 */
package viewpager.accessibility;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.o3_2;

/** Holds state for ViewPager2. */
public final class SavedState extends View.BaseSavedState {

  public static final Parcelable.Creator<SavedState> CREATOR = new o3_2(6);

  public int currentItem;
  public int scrollState;
  public Parcelable recyclerViewState;

  public SavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // Reads in the same order writeToParcel writes: currentItem, scrollState, then
    // recyclerViewState. Changing one order without the other corrupts restored state.
    currentItem = source.readInt();
    scrollState = source.readInt();
    recyclerViewState = source.readParcelable(loader);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(currentItem);
    dest.writeInt(scrollState);
    dest.writeParcelable(recyclerViewState, flags);
  }

  /**
   * Reads only the base state, leaving all three fields at their defaults.
   */
  public SavedState(Parcel source) {
    super(source);
  }

  public SavedState(Parcelable superState) {
    super(superState);
  }
}
