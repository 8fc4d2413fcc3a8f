/*
 * Abstract binding base for a profile header with eight views: thumbnail, badge and icon images,
 * name, subtitle, detail and footer texts, and an action button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;

public abstract class ProfileHeaderBindingBase extends e_2 {

    public final Button actionButton;
    public final ImageView badge;
    public final TextView detail;
    public final TextView footer;
    public final ImageView icon;
    public final TextView name;
    public final TextView subtitle;
    public final ImageView thumbnail;

    /**
     * Parameters run thumbnail, badge, name, icon, actionButton, subtitle, detail, footer, mixing
     * image and text views, so callers must keep this order.
     */
    public ProfileHeaderBindingBase(final Object o, final View view, final ImageView thumbnail, final ImageView badge, final TextView name, final ImageView icon, final Button actionButton, final TextView subtitle, final TextView detail, final TextView footer) {
        super(view, 0, o);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.name = name;
        this.icon = icon;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }
}
