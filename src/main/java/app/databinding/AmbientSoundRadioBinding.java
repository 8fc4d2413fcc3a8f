package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import f4.e_2;

/**
 * The views of item_ambient_sound_radio: the border drawn behind a checked tile, the tile itself,
 * the sound's image, icon, label and overlay, and the wave shown while the sound plays.
 */
public abstract class AmbientSoundRadioBinding extends e_2 {

    public final View backgroundView;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final ImageView image;
    public final TextView label;
    public final View overlay;
    public final LottieAnimationView indicatorView;

    public AmbientSoundRadioBinding(Object bindingComponent, View root, View backgroundView, ConstraintLayout container,
            ImageView iconView, ImageView image, TextView label, View overlay, LottieAnimationView indicatorView) {
        super(root, 0, bindingComponent);
        this.backgroundView = backgroundView;
        this.container = container;
        this.iconView = iconView;
        this.image = image;
        this.label = label;
        this.overlay = overlay;
        this.indicatorView = indicatorView;
    }
}
