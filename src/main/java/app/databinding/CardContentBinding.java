/*
 * Keeps fixed references to the views of one card: title, subtitle, description, duration and
 * price text, an icon image, and top and bottom divider views. The constructor only stores what it
 * is given, so the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;

public abstract class CardContentBinding extends e_2 {
   public final View bottomDivider;
   public final TextView description;
   public final TextView duration;
   public final TextView subtitle;
   public final View topDivider;
   public final ImageView icon;
   public final TextView price;
   public final TextView title;

   /**
    * Arguments come in a different order from the field list (duration before subtitle, topDivider
    * before icon), so callers must follow this signature; root and the binding component go to e_2
    * together with 0.
    */
   public CardContentBinding(Object dataBindingComponent, View root, View bottomDivider, TextView description, TextView duration, TextView subtitle, View topDivider, ImageView icon, TextView price, TextView title) {
      super(root, 0, dataBindingComponent);
      this.bottomDivider = bottomDivider;
      this.description = description;
      this.duration = duration;
      this.subtitle = subtitle;
      this.topDivider = topDivider;
      this.icon = icon;
      this.price = price;
      this.title = title;
   }
}
