package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ConstraintImageBaseBinding extends e_2 {

    public final ConstraintLayout rootLayout;

    public final ImageView imageView;

    /** The image under the name the home host gives the loading sheet's close button. */
    public final ImageView secondaryButton;

    /**
     * Passes 0 to ViewBinding, since no included binding is held. The container and the image are
     * stored as given.
     */
    public ConstraintImageBaseBinding(Object o, View root, ConstraintLayout container,
            ImageView image) {

        super(root, 0, o);
        this.rootLayout = container;
        this.imageView = image;
        this.secondaryButton = image;

    }

}
