/*
 * Abstract base for a row made of an icon, a title and a divider inside a ConstraintLayout; the
 * constructor hands the root, 0 and o to e_2 and then stores the four view references unchanged
 * for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class IconTextBaseBinding extends e_2  {

    public final View dividerView;

    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public IconTextBaseBinding(
            Object o, View root, View divider, ConstraintLayout container,
            ImageView image, TextView textView) {

        super(root, 0, o);
        this.dividerView = divider;
        this.rootLayout = container;
        this.iconImage = image;
        this.titleText = textView;

    }

}
