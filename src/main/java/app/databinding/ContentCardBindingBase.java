/*
 * Abstract binding base for a card layout with eight views: a root, a ConstraintLayout container,
 * a silently checkable toggle, a label, an image, an icon-and-text overlay, a badge and a caption.
 * Subclasses pass them in once, and they stay fixed because every field is final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public abstract class ContentCardBindingBase extends e_2 {

    public final ImageView badge;
    public final TextView caption;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView label;
    public final ImageWithIconsAndTextOverlayLayout overlay;
    public final View root;
    public final SilentlyCheckableToggleButton toggle;

    /**
     * Parameters run root, container, toggle, label, image, overlay, badge, caption, which is not
     * the fields' alphabetical order, so callers must follow this order.
     */
    public ContentCardBindingBase(final Object o, final View view, final View root, final ConstraintLayout container, final SilentlyCheckableToggleButton toggle, final TextView label, final ImageView image, final ImageWithIconsAndTextOverlayLayout overlay, final ImageView badge, final TextView caption) {
        super(view, 0, o);
        this.root = root;
        this.container = container;
        this.toggle = toggle;
        this.label = label;
        this.image = image;
        this.overlay = overlay;
        this.badge = badge;
        this.caption = caption;
    }
}
