/*
 * Holds three image views and one text view of a row layout, and offers a static inflate that
 * builds the binding from layout_streak through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.daltetia.android.R;

import f4.e_2;

public abstract class IconRowBinding extends e_2 {
   public final ImageView first;
   public final TextView icon;
   public final ImageView second;
   public final ImageView third;

   /**
    * The three images come before the text view here, while the field list puts the text view
    * second.
    */
   public IconRowBinding(Object dataBindingComponent, View root, ImageView first, ImageView second, ImageView third, TextView icon) {
      super(root, 0, dataBindingComponent);
      this.first = first;
      this.second = second;
      this.third = third;
      this.icon = icon;
   }

   /**
    * Inflates layout_streak into its binding.
    */
   public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The result type is inferred from this method's return type, so if the layout maps to
      // another binding class the call fails with ClassCastException.
      return DataBindingUtil.inflate(inflater, R.layout.layout_streak, parent, attachToParent);
   }
}
