/*
 * Holds references to a scrolling content layout: header and content LinearLayouts, a card, frame
 * and container, an icon and image, a title, subtitle and divider, and an MCScrollView. Every
 * field is public final and assigned once by the constructor, so callers can read the views but
 * cannot replace them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.scroll.MCScrollView;

public abstract class ScrollContentBinding extends f4.e_2 {
    public final CardView card;
    public final FrameLayout frame;
    public final LinearLayout content;
    public final ConstraintLayout container;
    public final View divider;
    public final LinearLayout header;
    public final ImageView icon;
    public final ImageView image;
    public final MCScrollView scrollView;
    public final TextView subtitle;
    public final TextView title;

    /**
     * There are thirteen positional parameters, in an order unrelated to the fields.
     * Header/content, icon/image and subtitle/title each share a type, so a swap compiles but
     * wires the wrong view.
     */
    public ScrollContentBinding(final Object o, final View view, final LinearLayout header, final TextView subtitle, final View divider, final LinearLayout content, final ImageView icon, final CardView card, final ConstraintLayout container, final ImageView image, final MCScrollView scrollView, final FrameLayout frame, final TextView title) {
        super(view, 0, o);
        this.header = header;
        this.subtitle = subtitle;
        this.divider = divider;
        this.content = content;
        this.icon = icon;
        this.card = card;
        this.container = container;
        this.image = image;
        this.scrollView = scrollView;
        this.frame = frame;
        this.title = title;
    }
}
