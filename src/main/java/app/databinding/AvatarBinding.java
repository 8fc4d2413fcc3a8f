/*
 * Abstract binding that keeps one CircleImageView in imageCardView and passes the root view, 0 and
 * the component to the superclass.
 */
package app.databinding;

import android.view.View;

import f4.e_2;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding extends e_2 {

    public final CircleImageView imageCardView;

    public AvatarBinding(Object component, View view, CircleImageView avatar) {
        super(view, 0, component);

        this.imageCardView = avatar;
    }
}
