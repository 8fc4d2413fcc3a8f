/*
 * Abstract binding base that keeps one Lottie animation view, one image view and three text views
 * in final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedItemBinding extends f4.e_2 {

    public final LottieAnimationView animationView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView actionView;

    /**
     * The parameters put titleView first, unlike the field order, so subclasses must pass views in
     * this parameter order.
     */
    public AnimatedItemBinding(Object _bindingComponent, View _root, TextView titleView,
        LottieAnimationView animationView, ImageView imageView, TextView subtitleView,
        TextView actionView) {
        super(_root, 0, _bindingComponent);
        this.animationView = animationView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.actionView = actionView;
    }

}
