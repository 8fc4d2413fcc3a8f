/*
 * Abstract binding for an item layout made only of plain views: four text views, two images, a
 * circular image layout, a progress bar, a button bar, a button, four constraint layouts and two
 * dividers. A subclass passes each one in, and it is kept in a final field. It holds no nested
 * bindings and passes 0 as the int argument to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.imageview.CircularImageLayout;

import f4.e_2;

public abstract class MediaItemBinding extends e_2 {

    /**
     * dividerView and footerDivider are both plain View, so only their parameter positions tell
     * them apart.
     */
    public final View dividerView;
    public final Button actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final ConstraintLayout artworkLayout;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    public final CircularImageLayout circularImage;
    public final TextView durationView;
    public final ConstraintLayout containerLayout;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat buttonBar;
    public final TextView labelView;
    public final View footerDivider;

    /**
     * Arguments are positional and many share a type: four ConstraintLayout, four TextView, two
     * ImageView and two View. Swapping two of the same type still compiles but binds the wrong
     * view. The parameter circularImageLayout is stored as circularImage.
     */
    public MediaItemBinding(
            Object component,
            View root,
            View dividerView,
            Button actionButton,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            TextView titleView,
            ConstraintLayout artworkLayout,
            TextView subtitleView,
            ImageView thumbnailView,
            CircularImageLayout circularImageLayout,
            TextView durationView,
            ConstraintLayout containerLayout,
            ImageView iconView,
            ProgressBar progressBar,
            LinearLayoutCompat buttonBar,
            TextView labelView,
            View footerDivider) {
        super(root, 0, component);
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.artworkLayout = artworkLayout;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.circularImage = circularImageLayout;
        this.durationView = durationView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.buttonBar = buttonBar;
        this.labelView = labelView;
        this.footerDivider = footerDivider;
    }
}
