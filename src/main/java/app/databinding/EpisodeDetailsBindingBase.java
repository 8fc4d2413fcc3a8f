/*
 * Abstract binding base for an episode details layout with sixteen views, among them a custom
 * radio group, ratings and duration texts, two dividers, a button and a LinearLayout container.
 * Each view is assigned once in the constructor and is never reassigned, since every field is
 * final.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;

import f4.e_2;

public abstract class EpisodeDetailsBindingBase extends e_2 {

    public final View bottomDivider;
    public final Button button;
    public final TextView caption;
    public final LinearLayout container;
    public final TextView description;
    public final TextView durationText;
    public final TextView footer;
    public final TextView heading;
    public final ImageView icon;
    public final TextView label;
    public final TextView note;
    public final MCRadioGroup radioGroup;
    public final TextView ratingsText;
    public final TextView subtitle;
    public final TextView title;
    public final View topDivider;

    /**
     * Arguments follow the order icon, title, subtitle, description, the two dividers,
     * ratingsText, radioGroup, durationText, label, button, footer, caption, container, heading,
     * note. Many of them are TextViews, so a swapped argument still compiles and lands in the
     * wrong field.
     */
    public EpisodeDetailsBindingBase(final Object o, final View view, final ImageView icon, final TextView title, final TextView subtitle, final TextView description, final View topDivider, final View bottomDivider, final TextView ratingsText, final MCRadioGroup radioGroup, final TextView durationText, final TextView label, final Button button, final TextView footer, final TextView caption, final LinearLayout container, final TextView heading, final TextView note) {
        super(view, 0, o);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.ratingsText = ratingsText;
        this.radioGroup = radioGroup;
        this.durationText = durationText;
        this.label = label;
        this.button = button;
        this.footer = footer;
        this.caption = caption;
        this.container = container;
        this.heading = heading;
        this.note = note;
    }
}
