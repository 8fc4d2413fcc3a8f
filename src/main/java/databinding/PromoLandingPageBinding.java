package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.daltetia.android.R;

/**
 * The views of the home landing's seasonal promo: its root, the action button (sign-up) and the close button.
 */
public final class PromoLandingPageBinding {

    public final View root;
    public final Button promoActionButton;
    public final ImageView promoCloseButton;

    public PromoLandingPageBinding(View root) {
        this.root = root;
        this.promoActionButton = root.findViewById(R.id.promo_action_button);
        this.promoCloseButton = root.findViewById(R.id.promo_close_button);
    }
}
