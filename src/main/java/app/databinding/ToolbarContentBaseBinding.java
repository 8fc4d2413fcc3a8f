/*
 * Abstract base for a toolbar screen with a ConstraintLayout, a title, a caption, an icon, an
 * action button, a summary and a hint. The constructor forwards root, 0 and o to e_2 and keeps all
 * eight references unchanged; it passes 0 because it has no included binding field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ToolbarContentBaseBinding extends e_2 {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView captionText;

    public final ImageView iconImage;

    public final Button actionButton;

    public final TextView summaryText;

    public final TextView hintText;

    public final Toolbar toolbar;

    public ToolbarContentBaseBinding(Object o, View root, ConstraintLayout container,
            TextView title, TextView caption, ImageView image, Button button, TextView summary,
            TextView hint, Toolbar toolbarLeft) {

        super(root, 0, o);
        this.rootLayout = container;
        this.titleText = title;
        this.captionText = caption;
        this.iconImage = image;
        this.actionButton = button;
        this.summaryText = summary;
        this.hintText = hint;
        this.toolbar = toolbarLeft;

    }

}
