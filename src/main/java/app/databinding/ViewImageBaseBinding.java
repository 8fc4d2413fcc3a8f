/*
 * Abstract base storing a divider view and an image view; its constructor forwards root, 0 and o
 * to e_2 and keeps both references as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import f4.e_2;

public abstract class ViewImageBaseBinding extends e_2 {

    public final View dividerView;

    public final ImageView imageView;

    public ViewImageBaseBinding(Object o, View root, View divider, ImageView imageView1) {

        super(root, 0, o);
        this.dividerView = divider;
        this.imageView = imageView1;

    }

}
