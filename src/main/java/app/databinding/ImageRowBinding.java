/*
 * Abstract binding for a row with two images, an icon, a root layout and one nested TextBinding.
 * The constructor stores all of them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ImageRowBinding extends e_2 {

    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextBinding includedLayout;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    /**
     * The three ImageView parameters are positional, and the order primary, secondary, ..., icon
     * differs from the field declaration order. Match arguments to parameter names, not to the
     * field list.
     */
    public ImageRowBinding(
            Object component,
            View root,
            ImageView primaryImage,
            ImageView secondaryImage,
            TextBinding includedLayout,
            ImageView iconView,
            ConstraintLayout rootLayout) {
        // The 1 passed up equals the single nested binding, includedLayout.
        super(root, 1, component);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.includedLayout = includedLayout;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
}
