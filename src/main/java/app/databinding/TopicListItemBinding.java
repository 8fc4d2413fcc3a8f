/*
 * Binds a list item that wraps an included topic item layout. The constructor only forwards its
 * arguments to ContainerBindingBase. The dirty-state methods combine this binding's flag word with
 * the ItemTopicBinding held in data.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltetia.android.R;

public final class TopicListItemBinding extends ContainerBindingBase {

  public static final d9.u_2 includes;

  static {
    includes = new d9.u_2(2);
    final String[] includedLayouts = {"item_topic"};
    includes.W(0, new int[] {1}, new int[] {R.layout.item_topic}, includedLayouts);
  }

  /**
   * Has no initializer, so it starts at 0, and i1 depends only on the ItemTopicBinding until j1
   * sets it to 0x2.
   */
  public long mDirtyFlags;

  public TopicListItemBinding(@Nullable Object component, @NonNull View rootView, int LayoutId, @NonNull ViewGroup topicBindingCard, @Nullable Object container) {
    super(component, rootView, LayoutId, topicBindingCard, container);
  }

  @Override
  public final void j1() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    ((ItemTopicBinding) data).j1();
    m1();
  }

  @Override
  public final boolean i1() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (((ItemTopicBinding) data).i1()) {
        return true;
    }
    return false;
  }

  @Override
  public final void e1() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ((ItemTopicBinding) data).f1();
  }
}
