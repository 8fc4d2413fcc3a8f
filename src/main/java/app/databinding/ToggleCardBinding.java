/*
 * Holds final references to a toggle card layout: card and container, heading, title and
 * description text, icon, logo and arrow images, a divider, a Button, a
 * SilentlyCheckableToggleButton and a nested AbstractSwitchRowBinding, all assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public abstract class ToggleCardBinding extends f4.e_2 {
    public final AbstractSwitchRowBinding actionBinding;
    public final ImageView arrow;
    public final Button button;
    public final CardView card;
    public final ConstraintLayout container;
    public final TextView description;
    public final View divider;
    public final TextView heading;
    public final ImageView icon;
    public final ImageView logo;
    public final SilentlyCheckableToggleButton toggle;
    public final TextView title;

    /**
     * There are fourteen positional parameters. Icon, logo and arrow are all ImageViews, and
     * heading, description and title are all TextViews, so a reordering compiles but binds the
     * wrong views.
     */
    public ToggleCardBinding(final Object o, final View view, final View divider, final ConstraintLayout container, final ImageView icon, final TextView heading, final AbstractSwitchRowBinding actionBinding, final SilentlyCheckableToggleButton toggle, final ImageView logo, final CardView card, final Button button, final TextView description, final ImageView arrow, final TextView title) {
        // Passes 1 where the bindings without a nested binding here pass 0, as RecyclerViewBinding
        // also does.
        super(view, 1, o);
        this.divider = divider;
        this.container = container;
        this.icon = icon;
        this.heading = heading;
        this.actionBinding = actionBinding;
        this.toggle = toggle;
        this.logo = logo;
        this.card = card;
        this.button = button;
        this.description = description;
        this.arrow = arrow;
        this.title = title;
    }
}
