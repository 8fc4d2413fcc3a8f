/*
 * Binds a layout holding a RecyclerView and an included toolbar binding; this constructor takes
 * the binding component last and passes a 1 to e_2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

/**
 * Data binding for contained recycler view.
 */
public abstract class RecyclerBinding3 extends e_2 {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * snaps is stored as recyclerView and toolbar as toolbarInclude.
   */
  public RecyclerBinding3(@NonNull final View root, final RecyclerView snaps,
      final ToolbarBinding toolbar, final Object bindingComponent) {
    super(root, 1, bindingComponent);
    this.recyclerView = snaps;
    this.toolbarInclude = toolbar;
  }
}
