/*
 * Concrete AmbientSoundRadioBinding that receives its views directly through the public
 * constructor and tracks dirty state in a single mDirtyFlags field, with no included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

public final class ImageCardBinding2 extends AmbientSoundRadioBinding  {


    public static final SparseIntArray sViewsWithIds;

    /**
     * Has no initializer, so it starts at 0 and i1 reports false until j1 runs.
     */
    public long mDirtyFlags;

    static {
        // Maps seven ids to slots 1 to 7; the id constants come from both the app's R class and
        // the AppsFlyer library's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card_view, 1);
        sViewsWithIds.put(com.appsflyer.R.id.image, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 4);
        sViewsWithIds.put(R.id.wave, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.border, 7);
    }

    public ImageCardBinding2(Object _bindingComponent, View _root, View firstView, ConstraintLayout layout,
            ImageView firstImageView, ImageView secondImageView, TextView textView, View secondView,
            LottieAnimationView animationView) {
        super(_bindingComponent, _root, firstView, layout, firstImageView, secondImageView, textView, secondView,
                animationView);
    }
    @Override
    public final void j1() {
        synchronized (this) {
            // Sets only bit 0x1, unlike the -1 start value used by the other bindings here; e1
            // later clears it back to 0.
            mDirtyFlags = 0x1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
