package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBinding;

public abstract class IconRowBinding extends ViewBinding {
   public final ImageView first;
   public final TextView icon;
   public final ImageView second;
   public final ImageView third;

   /**
    * Arguments are positional. first, second and third are all ImageViews, so reordering them
    * compiles. icon is a TextView.
    */
   public IconRowBinding(Object dataBindingComponent, View root, ImageView first, ImageView second, ImageView third, TextView icon) {
      super(root, 0, dataBindingComponent);
      this.first = first;
      this.second = second;
      this.third = third;
      this.icon = icon;
   }
}
