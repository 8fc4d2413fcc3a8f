/*
 * Binds a splash screen layout of 18 slots: the root at 0, an included upgrade dialog at 1, and
 * views from the guidelines to the sign-up and login buttons at 2 to 17. The private constructor
 * passes most slots to the superclass, sets Z on videoHolder, a superclass field, when it is
 * non-null, and leaves dirtyFlags at -1. The public constructor then calls j1, which stores 2 and
 * passes j1 on to videoHolder, while e1 and i1 likewise handle the own flag first and then
 * videoHolder.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;
import d9.u_2;
import f4.e_2;

public final class SplashScreenBinding extends VideoCardBinding2 {
    /**
     * 18 matches the slot count passed to e_2.l1.
     */
    public static final u_2 includes = new u_2(18);
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // The upgrade dialog layout is included at index 1 inside the root view.
        String[] il = new String[]{"layout_app_upgrade_dialog"};
        includes.W(0, new int[]{1}, new int[]{R.layout.layout_app_upgrade_dialog}, il);
        viewIds.put(R.id.start_margin_guideline, 2);
        viewIds.put(R.id.end_margin_guideline, 3);
        viewIds.put(R.id.video_view, 4);
        viewIds.put(R.id.video_initial_frame, 5);
        viewIds.put(R.id.image_guideline, 6);
        viewIds.put(R.id.dev_title, 7);
        viewIds.put(R.id.bottom_gradient, 8);
        viewIds.put(R.id.loading_text, 9);
        viewIds.put(R.id.overlay, 10);
        viewIds.put(R.id.logo, 11);
        viewIds.put(R.id.auth_container, 12);
        viewIds.put(R.id.label, 13);
        viewIds.put(R.id.heading, 14);
        viewIds.put(R.id.description, 15);
        viewIds.put(R.id.sign_up_button, 16);
        viewIds.put(R.id.login_button, 17);
    }
    
    public long dirtyFlags;

    public SplashScreenBinding(View root) {
        this(root, e_2.l1(root, 18, includes, viewIds));
        // Runs after the private constructor has stored -1, so the flag ends at 2.
        j1();
    }

    // Receives the views mapped from root, indexed as in viewIds.
    private SplashScreenBinding(View root, Object[] views) {
        // Slot 1 is the included dialog's binding; the other casts follow the indices in viewIds,
        // so the two have to change together.
        super(null, root, (ButtonFrameBinding) views[1], (ConstraintLayout) views[12], (View) views[8], (TextView) views[15], (TextView) views[14], (TextView) views[13], (TextView) views[9], (TextView) views[17], (ImageView) views[11], (View) views[10], (Button) views[16], (ImageView) views[5], (VideoView) views[4], (TextView) views[7]);
        TextView devTitle;
        Guideline endMarginGuideline;
        Guideline imageGuideline;
        Guideline startMarginGuideline;
        // The guidelines are not passed to the superclass (devTitle is, as skipButton). Their casts
        // still throw ClassCastException if the layout's types change.
        devTitle = (TextView) views[7];
        endMarginGuideline = (Guideline) views[3];
        imageGuideline = (Guideline) views[6];
        startMarginGuideline = (Guideline) views[2];
        if (this.videoHolder != null) {
            this.videoHolder.Z = this;
        }
        ConstraintLayout container;
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        dirtyFlags = -1L;
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	// 2 replaces the -1 left by the private constructor; any nonzero value keeps i1 true.
        	dirtyFlags = 2L;
        }
        videoHolder.j1();
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
        videoHolder.f1();
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	if (dirtyFlags != 0L) return true;
        }
        // Reached only when the own flag is 0, so the result then depends on videoHolder alone.
        if (videoHolder.i1()) return true;
        return false;
    }
}
