/*
 * Holds an icon, title, subtitle and container for an image-and-text row, all fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ImageTextBinding2 extends e_2 {

    public final ImageView icon;

    public final TextView subtitleText;

    public final ConstraintLayout container;

    public final TextView titleText;

    /**
     * Unlike most bindings here, root comes first and bindingComponent last; title goes to
     * titleText and text to subtitleText.
     */
    public ImageTextBinding2(View root, ImageView icon, TextView title, TextView text, ConstraintLayout container, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.container = container;
        this.icon = icon;
        this.titleText = title;
        this.subtitleText = text;
    }
}
