/*
 * Abstract binding for a layout with a Lottie animation, a button, title and subtitle texts and a
 * divider, each kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import f4.e_2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieButtonBinding extends e_2 {

    public final LottieAnimationView animationView;
    public final Button button;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The animation view is the third argument but is assigned first; assignment order has no
     * effect, because each field is set exactly once.
     */
    public LottieButtonBinding(Object component, View view, Button button, TextView title,
            LottieAnimationView animationView, TextView subtitle,
            View divider) {

        super(view, 0, component);

        this.animationView = animationView;
        this.button = button;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.divider = divider;
    }
}
