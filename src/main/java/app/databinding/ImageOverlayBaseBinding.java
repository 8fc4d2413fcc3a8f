/*
 * Abstract base storing an image view, an overlay view and their ConstraintLayout container; the
 * constructor forwards root, 0 and o to e_2 and keeps the three references as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ImageOverlayBaseBinding extends e_2  {

    public final ImageView imageView;

    public final View overlayView;

    public final ConstraintLayout rootLayout;

    public ImageOverlayBaseBinding(Object o, View root, ImageView image, View overlay, ConstraintLayout container) {

        super(root, 0, o);
        this.imageView = image;
        this.overlayView = overlay;
        this.rootLayout = container;

    }

}
