/*
 * Abstract binding that keeps one ImageView in the final field imageView and hands the root view
 * and component to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import f4.e_2;

public abstract class ImageBinding extends e_2 {

    public final ImageView imageView;

    public ImageBinding(Object component, View view, ImageView image) {
        super(view, 0, component);

        this.imageView = image;
    }
}
