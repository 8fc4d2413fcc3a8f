/*
 * Binds a web page screen: the static tables put an included toolbar layout in slot 1 and the web
 * view in slot 2 of a three-slot array, with the root ConstraintLayout in slot 0. The constructor
 * hands both to the superclass, links the toolbar binding back through its containingBinding field
 * and calls invalidateAll. Every dirty-state call handles this binding's own flag first and is
 * then passed on to includedContent.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import d9.IncludedLayouts;

/**
 * Data binding for a web view layout with an included toolbar.
 */
public final class FragmentArticleBinding extends WebViewBaseBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIdMap;

  static {
    includes = new IncludedLayouts(3);
    final String[] localLayouts = new String[] {"layout_toolbar_left_icon_and_text"};
    // Parent slot 0 holds the include; the index, layout id and name arrays line up entry by
    // entry.
    includes.setIncludes(0,new int[] {1},
        new int[] {R.layout.layout_toolbar_left_icon_and_text}, localLayouts);
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.webview, 2);
  }

  public long dirtyFlags = -1L;

  public FragmentArticleBinding(@NonNull final View view) {
    // The mapping runs once here; the private constructor only casts the resulting slots.
    this(view, mapBindings(view, 3, includes, viewIdMap));
  }

  private FragmentArticleBinding(final View view, final Object[] bindings) {
    super(null, view, (ToolbarBinding) bindings[1], (WebView) bindings[2]);

    final ConstraintLayout root = (ConstraintLayout) bindings[0];
    root.setTag(null);
    // link the included toolbar binding back to this one
    if (includedContent != null) {
      includedContent.containingBinding = this;
    }
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // The own flag is reset under the lock, and the toolbar's work runs after the lock is
    // released.
    includedContent.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Reached only when this binding's own flag is already 0.
    return (includedContent.hasPendingBindings());
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 is one bit above the single include.
      dirtyFlags = 2L;
    }
    includedContent.invalidateAll();

    // Both flags are set before the rebind request, so the rebind finds this binding and its
    // toolbar dirty.
    requestRebind();
  }
}
