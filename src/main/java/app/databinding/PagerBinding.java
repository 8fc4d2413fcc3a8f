/*
 * Abstract binding for a paged layout: a ViewPager2 with a ProgressIndicatorView, left and right
 * icons, a background image, a title, a button and a divider, all held in final fields. The
 * constructor only stores the references and passes the root view, 0 and the component to the
 * superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import f4.e_2;

import com.daltetia.android.uicomponent.customview.ProgressIndicatorView;

public abstract class PagerBinding extends e_2 {

    public final Button button;
    public final ImageView backgroundImage;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final View divider;
    public final TextView titleText;
    public final ProgressIndicatorView progressIndicator;
    public final ViewPager2 pager;

    /**
     * The ImageView right after the divider becomes backgroundImage, and the two ImageViews after
     * the title become leftIcon and then rightIcon.
     */
    public PagerBinding(Object component, View view, View divider, ImageView image, Button button,
            TextView title, ImageView leftIcon, ImageView rightIcon, ProgressIndicatorView progress,
            ViewPager2 pager) {
        super(view, 0, component);

        this.divider = divider;
        this.backgroundImage = image;
        this.button = button;
        this.titleText = title;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.progressIndicator = progress;
        this.pager = pager;
    }
}
