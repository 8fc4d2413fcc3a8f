/*
 * Pairs a content view with a progress element. It is built either from a ConstraintLayout and a
 * ProgressBar, or from a Barrier and a ViewBaseBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ProgressContentBinding extends e_2 {
   public final View root;
   /**
    * Typed Object because it holds either a ProgressBar or a ViewBaseBinding, so callers must
    * check which before casting; root likewise holds the content argument, not the root argument.
    */
   public final Object progress;

   public ProgressContentBinding(Object dataBindingComponent, View root, ConstraintLayout content, ProgressBar progressBar) {
      super(root, 0, dataBindingComponent);
      this.root = content;
      this.progress = progressBar;
   }

   public ProgressContentBinding(Object dataBindingComponent, View root, Barrier content, ViewBaseBinding progressBar) {
      super(root, 1, dataBindingComponent);
      this.root = content;
      this.progress = progressBar;
   }
}
