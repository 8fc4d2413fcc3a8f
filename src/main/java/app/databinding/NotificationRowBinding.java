/*
 * Abstract binding for a notification setting row: a root ConstraintLayout with title and
 * description texts, a SilentlyCheckableSwitch and a bottom divider, each held in a final field
 * set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableSwitch;

public abstract class NotificationRowBinding extends e_2 {

    public final View bottomDivider;
    public final ConstraintLayout rootLayout;
    public final TextView descriptionText;
    public final TextView titleText;
    public final SilentlyCheckableSwitch switchView;

    /**
     * The first View argument is stored as bottomDivider, and the switch comes between the title
     * and the description in argument order.
     */
    public NotificationRowBinding(Object component, View view, View divider,
            ConstraintLayout root, TextView title, SilentlyCheckableSwitch toggle,
            TextView description) {
        super(view, 0, component);

        this.bottomDivider = divider;
        this.rootLayout = root;
        this.titleText = title;
        this.switchView = toggle;
        this.descriptionText = description;
    }
}
